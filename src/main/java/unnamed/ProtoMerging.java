package unnamed;

/**
 * Merges of sub-messages.
 */
public final class ProtoMerging {
    /**
     * current with other merged into it, as if other's bytes followed current's.
     */
    public static TypeProto mergeType(final TypeProto current, final TypeProto other) {
        return TypeProto.newBuilder(current).mergeFrom(other).buildPartial();
    }
}
