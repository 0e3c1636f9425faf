package unnamed;

import java.util.List;

public final class FunctionSignature {
    public final TypeInfo receiverType;
    public final List<TypeInfo> valueParameters;

    /**
     * No receiver (null) and the shared empty parameter list.
     */
    public FunctionSignature() {
        final EmptyListImpl parametersInfo = EmptyListImpl.INSTANCE;
        Checks.checkNotNull(parametersInfo, "parametersInfo");
        this.receiverType = null;
        this.valueParameters = parametersInfo;
    }

    /**
     * Stores the list reference as given; receiverType may be null.
     */
    public FunctionSignature(final TypeInfo receiverType, final List<TypeInfo> valueParameters) {
        this.receiverType = receiverType;
        this.valueParameters = valueParameters;
    }
}
