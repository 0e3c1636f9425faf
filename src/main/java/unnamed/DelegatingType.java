/*
 * Simple type that forwards to a wrapped delegate and rebuilds around it when nullability or
 * annotations change. Annotation changes wrap this type in AnnotatedSimpleType. A nullability
 * change is applied to the delegate, and this type's annotations are re-applied to the result.
 */
package unnamed;

import java.util.Objects;

public abstract class DelegatingType extends SimpleTypeBase {
    public final SimpleType delegate;

    @Override
    public UnwrappedType withNewAnnotations(final Annotations newAnnotations) {
        Objects.requireNonNull(newAnnotations, "newAnnotations");
        UnwrappedType result;
        if (newAnnotations != this.getAnnotations()) {
            result = new AnnotatedSimpleType(this, newAnnotations);
        }
        else {
            result = this;
        }
        return result;
    }

    @Override
    public SimpleType withNullability(final boolean nullable) {
        SimpleType result;
        // Returns this unchanged when nullability already matches; otherwise the delegate changes
        // and the result keeps this type's annotations.
        if (nullable == this.isMarkedNullable()) {
            result = this;
        }
        else {
            result = this.delegate.withNullability(nullable).withAnnotations(this.getAnnotations());
        }
        return result;
    }

    @Override
    public SimpleType withAnnotations(final Annotations newAnnotations) {
        Objects.requireNonNull(newAnnotations, "newAnnotations");
        SimpleType result;
        // Annotations are compared by reference, so an equal but distinct Annotations object still
        // produces a new wrapper.
        if (newAnnotations != this.getAnnotations()) {
            result = new AnnotatedSimpleType(this, newAnnotations);
        }
        else {
            result = this;
        }
        return result;
    }

    public DelegatingType(final SimpleType delegate) {
        this.delegate = delegate;
    }

    @Override
    public SimpleType getDelegate() {
        return this.delegate;
    }
}
