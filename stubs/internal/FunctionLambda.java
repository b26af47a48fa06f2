// Stand-in for kotlin.jvm.internal.Lambda under the first commit's renamed name internal.FunctionLambda (raw, as its implementors name their Function raw).
package internal;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class FunctionLambda extends Lambda {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
