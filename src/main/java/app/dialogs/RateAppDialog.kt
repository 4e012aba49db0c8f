/*
 * A fragment dialog asking the user to rate the app: rate opens the app's store page and records
 * that the user should not be asked again, while later only closes it. show adds it under a fixed
 * tag and skips the call when one is already present, so at most one is attached to that manager.
 * Building the dialog marks it shown in the injected PrefsStore.
 */
package app.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import store.PrefsStore
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R

class RateAppDialog : DialogFragment() {

    @Inject
    lateinit var appReviewInteractor: PrefsStore

    companion object {
        private const val RATE_APP_DIALOG_TAG = "rate_app_dialog_tag"

        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(RATE_APP_DIALOG_TAG) == null) {
                RateAppDialog().show(fragmentManager, RATE_APP_DIALOG_TAG)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so appReviewInteractor is set before any later callback,
        // such as onCreateDialog, reads it.
        EdaApp.DAGGER.appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.rate_app_dialog_text))
            .setPositiveButton(getString(R.string.rate_app_dialog_pos_button)) { _, _ -> onRateClicked() }
            .setNegativeButton(getString(R.string.rate_app_dialog_neg_button)) { _, _ -> onLaterClicked() }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        // Runs each time the dialog is built, which includes a rebuild after recreation.
        appReviewInteractor.markShown()
        return dialog
    }

    private fun onRateClicked() {
        // The link ends with this app's own package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rustore.ru/catalog/app/${requireContext().packageName}"))
        startActivity(intent)
        appReviewInteractor.setShouldAsk(false)
    }

    private fun onLaterClicked() {
        // Unlike rate, this leaves the ask flag unchanged.
        dismiss()
    }
}
