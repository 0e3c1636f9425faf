package unnamed;

/**
 * Extensions known to a parse. Nothing registers any, so every extension field is parsed as an
 * unknown field.
 */
public final class ExtensionRegistry {
}
