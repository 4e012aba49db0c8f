/*
 * Base class for Moxy fragments that are also their own Cicerone screens. It inflates the layout
 * named by layoutRes or layoutId, passes saved state to restoreState, routes back presses through
 * a chain of overridable hooks, and shows or hides one progress dialog in the child fragment
 * manager. That dialog is found only by its tag, so repeated calls with the same flag change
 * nothing.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment(), FragmentScreen {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fragment recreated from saved state calls restoreState; a fresh one never does.
        if (savedInstanceState != null) restoreState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes, container, false)
    }

    // The layout: screens set either layoutRes or layoutId.
    protected open val layoutRes: Int get() = layoutId

    /**
     * Reached only when a subclass overrides neither property; error throws IllegalStateException
     * as the view is inflated.
     */
    protected open val layoutId: Int get() = error("${javaClass.name} sets neither layoutRes nor layoutId")

    // The fragment is its own screen.
    override fun createFragment(factory: FragmentFactory): Fragment = this

    // Back pressed while this fragment shows; screens override one of these. By default the fragment
    // back stack pops, or the activity finishes when it is empty.
    open fun goBack() = onBackPressed()

    open fun onBackPressed() = onBackRequested()

    open fun onBackRequested() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else activity?.finish()
    }

    open fun onSetup() {

    }

    open fun showProgress(progress: Boolean) = toggleProgress(progress)

    open fun setProgressVisible(visible: Boolean) = toggleProgress(visible)

    /**
     * The tag is the only record of the dialog: an existing one is dismissed on false, a missing
     * one is shown on true, and the other two cases do nothing. executePendingTransactions applies
     * the change at once, so a call right after sees it and cannot add a second dialog.
     */
    private fun toggleProgress(progress: Boolean) {
        // A fragment that is not attached has no child fragment manager to use, so the request is
        // dropped.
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

    companion object
}
