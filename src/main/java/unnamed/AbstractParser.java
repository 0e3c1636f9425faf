package unnamed;

/**
 * Base of the parsers that message classes define.
 */
public abstract class AbstractParser<T> implements Parser<T> {
}
