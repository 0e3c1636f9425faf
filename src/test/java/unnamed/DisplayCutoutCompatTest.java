/*
 * Checks that DisplayCutoutCompat's equals and hashCode follow the wrapped DisplayCutout, and that
 * a null cutout is a valid value that equals another null one, hashes to 0 and prints as shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import org.junit.Test;

public class DisplayCutoutCompatTest {
    /**
     * Both the top safe inset and the bounding rectangle's height equal top, so two calls with the
     * same top give equal cutouts and different tops give unequal ones.
     */
    private static DisplayCutoutCompat compat(final int top) {
        return new DisplayCutoutCompat(
                new DisplayCutout(Insets.of(0, top, 0, 0), null, new Rect(0, 0, 5, top), null, null));
    }

    @Test
    public void equalityAndHashFollowTheCutout() {
        final DisplayCutoutCompat c = compat(10);
        assertEquals(c, compat(10));
        assertEquals(c.hashCode(), compat(10).hashCode());
        assertNotEquals(c, compat(20));
        assertNotEquals(c, new DisplayCutoutCompat(null));
        assertNotEquals(c, null);
        assertNotEquals(c, "x");
    }

    @Test
    public void nullCutoutEqualsHashesToZeroAndPrints() {
        final DisplayCutoutCompat empty = new DisplayCutoutCompat(null);
        assertEquals(empty, new DisplayCutoutCompat(null));
        assertEquals(0, empty.hashCode());
        assertEquals("DisplayCutoutCompat{null}", empty.toString());
    }
}
