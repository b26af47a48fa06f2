// Stand-in for kotlin.jvm.internal.Lambda under the first commit's renamed name hg.i_2 (raw, as its implementors name their Function raw).
package hg;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class i_2 extends Lambda {
    public i_2(int arity) {
        super(arity);
    }
}
