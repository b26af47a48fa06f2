/*
 * Looks up a view model store lazily: each invoke asks the producer for its owner and returns that
 * owner's store.
 */
package app.saved;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the view model store of the owner given by the wrapped producer.
 */
public final class ViewModelStoreLambda extends Lambda implements Function0 {

    public final Function0 producer;

    public ViewModelStoreLambda(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The producer runs on every call. Its result must be a ViewModelStoreOwner or the cast
        // throws, and a null store fails the check below.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.producer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
