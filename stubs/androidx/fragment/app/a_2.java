// Stand-in for androidx.fragment.app.BackStackRecord (final) under the first commit's renamed name
// androidx.fragment.app.a_2: the fragment manager's new transaction, wrapped; g = replace, d = commit.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public a_2 g(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int d() {
        return transaction.commit();
    }
}
