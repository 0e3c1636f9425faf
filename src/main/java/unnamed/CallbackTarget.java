package unnamed;

/**
 * Receives the callbacks a MainThreadHandler is built for.
 */
public interface CallbackTarget {
}
