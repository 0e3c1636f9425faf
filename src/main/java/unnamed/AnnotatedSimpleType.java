package unnamed;

/**
 * The delegate type with other annotations; everything else reads from the delegate.
 */
public final class AnnotatedSimpleType extends DelegatingType {
    public final Annotations annotations;

    public AnnotatedSimpleType(final SimpleType delegate, final Annotations annotations) {
        super(delegate);
        this.annotations = annotations;
    }

    @Override
    public Annotations getAnnotations() {
        return this.annotations;
    }
}
