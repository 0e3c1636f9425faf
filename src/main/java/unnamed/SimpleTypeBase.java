package unnamed;

/**
 * A SimpleType that reads its annotations and nullability from getDelegate().
 */
public abstract class SimpleTypeBase extends SimpleType {
    public abstract SimpleType getDelegate();

    @Override
    public Annotations getAnnotations() {
        return this.getDelegate().getAnnotations();
    }

    @Override
    public boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }
}
