package unnamed;

/**
 * Type information of a receiver or value parameter.
 */
public interface TypeInfo {
}
