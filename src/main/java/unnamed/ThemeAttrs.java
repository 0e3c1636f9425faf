/*
 * Holds a single-entry attribute array containing the platform orientation attribute.
 */
package unnamed;

public final class ThemeAttrs
{
    public static final int[] ORIENTATION_ATTRS = { android.R.attr.orientation };
}
