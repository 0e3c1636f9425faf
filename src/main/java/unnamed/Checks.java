package unnamed;

/**
 * Argument checks.
 */
public final class Checks {
    /**
     * Throws NullPointerException naming paramName when value is null.
     */
    public static void checkNotNull(final Object value, final String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter " + paramName + " is null");
        }
    }
}
