/*
 * Immutable pair of an optional receiver type and the value parameter types of a function.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FunctionSignature {
    public final TypeInfo receiverType;
    public final List<TypeInfo> valueParameters;

    /**
     * No receiver and no parameters; the parameter list is the shared immutable empty list.
     */
    public FunctionSignature() {
        this.receiverType = null;
        this.valueParameters = Collections.emptyList();
    }

    public FunctionSignature(final TypeInfo receiverType, final List<TypeInfo> valueParameters) {
        this.receiverType = receiverType;
        this.valueParameters = valueParameters;
    }
}
