package unnamed;

/**
 * Parameter type that keeps the runtime's own constructors apart from others; always passed as
 * null.
 */
public final class ConstructorMarker {
}
