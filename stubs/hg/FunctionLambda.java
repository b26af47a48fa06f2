// Stand-in for kotlin.jvm.internal.Lambda under the first commit's renamed name hg.FunctionLambda (raw, as its implementors name their Function raw).
package hg;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class FunctionLambda extends Lambda {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
