package unnamed;

/**
 * String helpers.
 */
public final class StringHelper {
    /**
     * A StringBuilder that starts with text.
     */
    public static StringBuilder newBuilder(final String text) {
        return new StringBuilder(text);
    }
}
