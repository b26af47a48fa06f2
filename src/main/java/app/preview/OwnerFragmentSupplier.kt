/*
 * Returns the fragment given at construction each time it is invoked.
 */
package app.preview

import androidx.fragment.app.Fragment

class OwnerFragmentSupplier(
    private val owner: Fragment,
) : Function0<Any?> {
    override fun invoke(): Any? = owner
}
