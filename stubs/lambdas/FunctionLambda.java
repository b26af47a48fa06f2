// Stand-in for kotlin.jvm.internal.Lambda under the first commit's renamed name lambdas.FunctionLambda (mostly named raw,
// as its implementors name their Function raw; one that names its Function's result type passes it as R).
package lambdas;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class FunctionLambda<R> extends Lambda<R> {
    public FunctionLambda(int arity) {
        super(arity);
    }
}
