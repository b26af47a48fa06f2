package app.ui.sheet

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {
    val disposables = CompositeDisposable()

    fun isBaseActivityReady(): Boolean = (activity as BaseActivity).isReady()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
