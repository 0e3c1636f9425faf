package unnamed;

/**
 * A type with annotations and nullability; annotation changes return a new type.
 */
public abstract class UnwrappedType {
    public abstract UnwrappedType withNewAnnotations(final Annotations newAnnotations);

    public abstract boolean isMarkedNullable();

    public abstract Annotations getAnnotations();
}
