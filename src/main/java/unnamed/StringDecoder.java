package unnamed;

/**
 * The code hides its own strings behind ids. This decodes none: it gives a stand-in text that is
 * not the hidden string, the id in decimal, so that a key written and read through it still meets.
 */
public final class StringDecoder {
    public static String decode(final long id) {
        return Long.toString(id);
    }
}
