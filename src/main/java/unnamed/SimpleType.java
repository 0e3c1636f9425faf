package unnamed;

/**
 * An UnwrappedType whose nullability and annotations can be replaced.
 */
public abstract class SimpleType extends UnwrappedType {
    public abstract SimpleType withNullability(final boolean nullable);

    public abstract SimpleType withAnnotations(final Annotations newAnnotations);
}
