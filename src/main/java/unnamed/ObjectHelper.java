package unnamed;

import java.util.Objects;

/**
 * Object helpers.
 */
public final class ObjectHelper {
    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(final Object first, final Object second) {
        return Objects.equals(first, second);
    }
}
