package app.ui.sheet

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Casts the host activity. This throws if the fragment isn't attached to a BaseActivity.
     */
    fun isBaseActivityReady(): Boolean = (activity as BaseActivity).isReady()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /** The view's subscriptions, cleared with the view (the getter form, for the Java screens that call it). */
    fun getDisposables(): CompositeDisposable = disposables
}
