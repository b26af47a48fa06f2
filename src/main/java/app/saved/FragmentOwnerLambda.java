package app.saved;

import androidx.fragment.app.n_2;

import gg.a_2;

import hg.i_2;

/**
 * Supplies the fragment it was created with as the owner for the view model lookup.
 */
public final class FragmentOwnerLambda extends i_2 implements a_2 {

    public final n_2 fragment;

    public FragmentOwnerLambda(n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        return this.fragment;
    }
}
