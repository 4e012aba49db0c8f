/*
 * Maps string flow keys to Android Intents for the app's screens. A single when expression picks
 * the activity by key, casts the untyped args to the shape that activity's createIntent expects,
 * and hands intent building to it. Callers and this table must agree on each key's argument type,
 * because only the casts check it at runtime.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.ui.category.CategoryActivity
import ru.rallevel.eda.ui.company.CompanyActivity
import ru.rallevel.eda.ui.company.action.ActionActivity
import ru.rallevel.eda.ui.dish.DishActivity
import ru.rallevel.eda.ui.main.MainActivity
import ru.rallevel.eda.ui.main.cart.CartActivity
import ru.rallevel.eda.ui.main.mapviewer.MapViewerActivity
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesActivity
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatActivity
import ru.rallevel.eda.ui.order.OrderAcceptedActivity
import ru.rallevel.eda.ui.order.OrderActivity
import ru.rallevel.eda.ui.order_review.OrderReviewActivity
import ru.rallevel.eda.ui.payment.PaymentActivity
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmActivity
import ru.rallevel.eda.ui.search.SearchActivity
import ru.rallevel.eda.ui.webviewer.WebViewerActivity

/**
 * Stateless singleton, so it can be called from any context without setup.
 */
object FlowIntentFactory {

    // Builds the intent for the given flow key; unknown keys give null
    fun createIntent(context: Context, flowKey: String, args: Any?): Intent? {
        // Each branch casts args to its screen's expected shape. A mismatched type throws
        // ClassCastException instead of returning null, so only an unknown key yields null.
        return when (flowKey) {
            "cart_flow" -> CartActivity.createIntent(context)

            "my_addresses_screen" -> MyAddressesActivity.createIntent(
                context
            )

            "search_flow" -> SearchActivity.createIntent(context, args as String?)

            "main_flow" -> MainActivity.createIntent(context)

            "map_viewer_screen" -> MapViewerActivity.createIntent(
                context,
                args as AddressData?
            )

            "category_flow" -> {
                // Generic arguments are erased, so this cast checks only that args is a Pair. A
                // wrong element type fails later, when component1 or component2 is passed on as an
                // Int. A null args makes this non-null cast throw.
                val cargs = args as Pair<Int, Int>
                CategoryActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2()
                )
            }

            "dish_flow" -> {
                // Expects Triple(Int, Int, String); for example, Triple(3, 7, "x") passes 3, 7 and
                // "x" in that order.
                val cargs = args as Triple<Int, Int, String>
                DishActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2(), cargs.component3()
                )
            }

            "payment_screen" -> {
                // Order matters here: the String comes first and the Int second, unlike the
                // Int-first pairs above.
                val cargs = args as Pair<String, Int>
                PaymentActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2()
                )
            }

            "my_order_info_flow" -> MyOrderInfoActivity.createIntent(
                context,
                args as Int
            )

            "order_review_flow" -> {
                // Has the same Triple shape as the dish branch and is forwarded in component
                // order.
                val cargs = args as Triple<Int, Int, String>
                OrderReviewActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2(), cargs.component3()
                )
            }

            "order_accepted_screen" -> OrderAcceptedActivity.createIntent(
                context
            )

            "order_flow" -> OrderActivity.createIntent(context)

            "web_viewer_screen" -> {
                // Both elements are Strings, so swapped values still pass the cast and reach the
                // activity reversed.
                val cargs = args as Pair<String, String>
                WebViewerActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2()
                )
            }

            "support_chat_screen" -> {
                SupportChatActivity.createIntent(context)
            }

            "phone_confirm_flow" -> {
                // Only the first element may be null; the second must be a non-null String.
                val cargs = args as Pair<String?, String>
                PhoneConfirmActivity.createIntent(
                    context,
                    cargs.component1(),
                    cargs.component2()
                )
            }

            "company_flow" -> CompanyActivity.createIntent(
                context,
                args as Int
            )

            "action_flow" -> ActionActivity.createIntent(context)

            else -> {
                // Returning null lets callers tell a key with no screen apart from a real intent.
                null
            }
        }
    }
}
