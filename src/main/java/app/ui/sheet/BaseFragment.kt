package app.ui.sheet

import androidx.fragment.app.Fragment
import ye.b_2

abstract class BaseFragment : Fragment() {
    val disposables = b_2(0)

    fun isBaseActivityReady(): Boolean = (activity as BaseActivity).isReady()

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.c()
    }
}
