// Stand-in for kotlin.jvm.internal.Lambda under the first commit's renamed name jvm.FunctionLambda (raw, as its implementors name their Function raw).
package jvm;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class FunctionLambda extends Lambda {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
