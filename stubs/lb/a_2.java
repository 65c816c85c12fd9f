// Stand-in for TedImagePicker's OnMultiSelectedListener (obfuscated lb.a): marks the caller's listener; the result handler reads the chosen images for it.
package lb;

public interface a_2 {
}
