package unnamed;

import java.util.AbstractList;

/**
 * The shared empty, immutable list; raw so it can stand for a list of any element type.
 */
@SuppressWarnings("rawtypes")
public final class EmptyListImpl extends AbstractList {
    public static final EmptyListImpl INSTANCE = new EmptyListImpl();

    private EmptyListImpl() {
    }

    @Override
    public Object get(final int index) {
        throw new IndexOutOfBoundsException("Empty list has no element at index " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
