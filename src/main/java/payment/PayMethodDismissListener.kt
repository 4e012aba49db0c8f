package payment

import android.content.DialogInterface
import java.lang.ref.WeakReference
import ru.rallevel.eda.ui.main.my_orders.MyOrdersFragment

/** Tells my orders that its payment-method sheet closed; holds the screen weakly, as the sheet may outlive it. */
class PayMethodDismissListener(fragment: MyOrdersFragment) : DialogInterface.OnDismissListener {

    private val fragment = WeakReference(fragment)

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.get()?.onPayMethodSheetDismissed()
    }
}
