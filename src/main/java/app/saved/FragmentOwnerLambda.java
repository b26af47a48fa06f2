package app.saved;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment it was created with as the owner for the view model lookup.
 */
public final class FragmentOwnerLambda extends Lambda implements Function0 {

    public final Fragment fragment;

    public FragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment given at construction. The view model therefore comes from that
     * fragment's own store.
     */
    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
