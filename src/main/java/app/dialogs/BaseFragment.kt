package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.androidx.FragmentScreen
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), FragmentScreen {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) restoreState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    protected abstract fun getLayoutRes(): Int

    open fun onSetup() {

    }

    protected fun showProgress(progress: Boolean) {
        if (isAdded) {
            val dialog = childFragmentManager.findFragmentByTag("bf_progress")

            if (dialog != null) {
                if (!progress) {
                    (dialog as ProgressDialog).dismissAllowingStateLoss()
                    childFragmentManager.executePendingTransactions()
                }
            } else if (progress) {
                ProgressDialog().show(childFragmentManager, "bf_progress")
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    protected open fun restoreState(state: Bundle) {

    }
}
