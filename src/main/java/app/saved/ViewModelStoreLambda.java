package app.saved;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.g0_2;

import gg.a_2;

import hg.i_2;

import k3.f_2;

/**
 * Returns the view model store of the owner given by the wrapped producer.
 */
public final class ViewModelStoreLambda extends i_2 implements a_2 {

    public final a_2 producer;

    public ViewModelStoreLambda(a_2 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object d() {
        f0_2 viewModelStore = ((g0_2) this.producer.d()).q();
        f_2.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
