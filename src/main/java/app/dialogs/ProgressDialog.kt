/*
 * A frameless progress dialog fragment that the user cannot close with back or an outside touch;
 * BaseFragment adds and removes it by tag.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ru.rallevel.eda.R

class ProgressDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_MyRoundedDialog)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return android.view.LayoutInflater.from(context).inflate(R.layout.progress_dialog, null)
    }
}
