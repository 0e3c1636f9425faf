/*
 * Wraps a minimal immutable SimpleType in an anonymous DelegatingType and checks its copy rules:
 * asking for the annotations it already has returns the same instance, other annotations give a
 * type carrying them with nullability unchanged, changing nullability keeps the annotations, and
 * null annotations throw NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DelegatingTypeTest {
    /**
     * Each with method builds a new Leaf, so a Leaf itself never returns the same instance.
     */
    static final class Leaf extends SimpleType {
        final Annotations annotations;
        final boolean nullable;

        Leaf(final Annotations annotations, final boolean nullable) {
            this.annotations = annotations;
            this.nullable = nullable;
        }

        @Override
        public UnwrappedType withNewAnnotations(final Annotations newAnnotations) {
            return withAnnotations(newAnnotations);
        }

        @Override
        public SimpleType withAnnotations(final Annotations newAnnotations) {
            return new Leaf(newAnnotations, nullable);
        }

        @Override
        public SimpleType withNullability(final boolean newNullable) {
            return new Leaf(annotations, newNullable);
        }

        @Override
        public boolean isMarkedNullable() {
            return nullable;
        }

        @Override
        public Annotations getAnnotations() {
            return annotations;
        }
    }

    /**
     * Two distinct anonymous instances, so the tests can tell them apart by identity with
     * assertSame.
     */
    private final Annotations a = new Annotations() { };
    private final Annotations b = new Annotations() { };
    private final DelegatingType type = new DelegatingType(new Leaf(a, false)) { };

    @Test
    public void otherAnnotationsWrapAndSameOnesReturnThis() {
        assertSame(type, type.withNewAnnotations(a));
        assertSame(type, type.withAnnotations(a));
        final UnwrappedType wrapped = type.withNewAnnotations(b);
        assertSame(b, wrapped.getAnnotations());
        assertFalse(wrapped.isMarkedNullable());
        assertSame(b, type.withAnnotations(b).getAnnotations());
    }

    @Test
    public void changedNullabilityKeepsAnnotations() {
        final SimpleType annotated = type.withAnnotations(b);
        // Asking for the nullability the type already has returns the same object.
        assertSame(annotated, annotated.withNullability(false));
        final SimpleType nullable = annotated.withNullability(true);
        assertTrue(nullable.isMarkedNullable());
        assertSame(b, nullable.getAnnotations());
    }

    @Test(expected = NullPointerException.class)
    public void nullAnnotationsAreRejected() {
        type.withNewAnnotations(null);
    }
}
