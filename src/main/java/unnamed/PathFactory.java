/*
 * Builds an android Path from a start point to an end point.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathFactory {
    public abstract Path createPath(final float startX, final float startY, final float endX, final float endY);
}
