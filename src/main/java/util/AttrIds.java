/*
 * Exposes one public static array of thirteen int ids; any code that reads it by index depends on
 * the element order staying as written.
 */
package util;

// Styleable attribute ids, in declaration order
public final class AttrIds {

    public static final int[] attrIds = {
            16843071,
            16843072,
            2130968724,
            2130968725,
            2130968726,
            2130968728,
            2130968729,
            2130968730,
            2130968843,
            2130968844,
            2130968846,
            2130968847,
            2130968849
    };
}
