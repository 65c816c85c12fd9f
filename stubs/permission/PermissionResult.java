// Stand-in for TedPermission's result: whether every requested permission is granted.
package permission;

public class PermissionResult {
    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }
}
