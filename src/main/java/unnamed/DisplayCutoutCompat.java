/*
 * Wraps a possibly null DisplayCutout and gives it value semantics: two wrappers are equal when
 * they have exactly the same class and hold equal cutouts, and toString prints the cutout, or
 * null, inside braces.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat
{
    public final DisplayCutout displayCutout;
    
    public DisplayCutoutCompat(final DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (DisplayCutoutCompat.class != o.getClass()) {
            return false;
        }
        final DisplayCutoutCompat other = (DisplayCutoutCompat)o;
        return Objects.equals(this.displayCutout, other.displayCutout);
    }
    
    @Override
    public int hashCode() {
        final DisplayCutout displayCutout = this.displayCutout;
        int hashCode;
        // A null cutout hashes to 0, consistent with any two null-holding wrappers being equal.
        if (displayCutout == null) {
            hashCode = 0;
        }
        else {
            hashCode = displayCutout.hashCode();
        }
        return hashCode;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("DisplayCutoutCompat{").append(this.displayCutout).append("}").toString();
    }
}
