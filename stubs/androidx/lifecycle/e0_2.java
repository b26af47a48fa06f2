// Stand-in for androidx.lifecycle.ViewModelProvider under the first commit's renamed name
// androidx.lifecycle.e0_2: b_2 = its Factory.
package androidx.lifecycle;

public final class e0_2 {
    private e0_2() {
    }

    public interface b_2 extends ViewModelProvider.Factory {
    }
}
