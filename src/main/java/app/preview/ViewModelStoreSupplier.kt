/*
 * Gets the owner from the producer, casts it to ViewModelStoreOwner and returns its
 * viewModelStore. Any other type throws ClassCastException.
 */
package app.preview

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerProducer: Function0<Any?>,
) : Function0<Any?> {
    override fun invoke(): Any = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
