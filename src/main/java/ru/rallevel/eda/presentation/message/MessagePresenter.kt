/*
 * Turns an incoming Firebase push into one of three outcomes: SDK-related pushes go to
 * MetricaMessagingService, support chat pushes go to SupportChat, and the rest become a
 * showNotification command with an Intent of extras. handleNotification chooses those extras by
 * type and targetTypeCode. For category and item targets it first loads the company id, so the
 * notification appears only after that request succeeds.
 */
package ru.rallevel.eda.presentation.message

import android.content.Context
import android.content.Intent
import chat.SupportChat
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import logging.ErrorLogger
import moxy.InjectViewState
import message.MessageInteractor
import org.json.JSONException
import org.json.JSONObject
import ru.rallevel.eda.entity.push.PushTargetTypes
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class MessagePresenter(
        private val interactor: MessageInteractor,
        private val context: Context
) : BasePresenter<MessageView>() {

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // This check comes first, so with notifications disabled even SDK and support chat pushes
        // are dropped.
        if (!interactor.isNotificationsEnabled()) {
            return
        }
        if (remoteMessage.data == null || remoteMessage.data.isEmpty()) {
            return
        }
        ErrorLogger.log("Message: ${remoteMessage.data}")
        // The return keeps SDK pushes out of the routing below.
        if (MetricaMessagingService.isNotificationRelatedToSDK(remoteMessage)) {
            val messagingService = MetricaMessagingService()
            messagingService.processPush(context, remoteMessage)
            return
        }
        val isJivoMessage = try {
            JSONObject(remoteMessage.data["u"] ?: "").getBoolean("jivosdk")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // isJivoMessage is typed Any because the catch branch yields Unit, so only a real true
        // counts. A missing "u" key parses an empty string, which throws, and the push goes to
        // handleNotification.
        if (isJivoMessage == true) {
            SupportChat.handleRemoteMessage(remoteMessage)
        } else {
            handleNotification(remoteMessage.data)
        }
    }

    private fun handleNotification(data: Map<String, String>) {
        // Title, body, type and an integer targetTypeCode are required, or nothing is shown; a
        // missing or non-numeric groupId becomes 0.
        val title = data["title"] ?: return
        val body = data["body"] ?: return
        val type = data["type"] ?: return
        val targetTypeCode = parseIntOrNull(data["targetTypeCode"]) ?: return
        val groupId = parseIntOrNull(data["groupId"]) ?: 0

        // Any other type, or a default push with an unmatched targetTypeCode, is dropped without a
        // notification.
        if (type == "default") {
            if (targetTypeCode == PushTargetTypes.mainTargetType.code) {
                val intentData = Intent().apply {
                    putExtra("type", type)
                    putExtra("targetTypeCode", targetTypeCode)
                }
                viewState.showNotification(title, body, groupId, intentData)

            } else if (targetTypeCode == PushTargetTypes.companyTargetType.code) {
                // For company, category and item targets, targetData must parse as an Int: "42"
                // gives 42, while "abc" drops the push.
                val companyId = parseIntOrNull(data["targetData"]) ?: return
                val intentData = Intent().apply {
                    putExtra("type", type)
                    putExtra("targetTypeCode", targetTypeCode)
                    putExtra("company_id", companyId)
                }
                viewState.showNotification(title, body, groupId, intentData)

            } else if (targetTypeCode == PushTargetTypes.categoryTargetType.code) {
                val categoryId = parseIntOrNull(data["targetData"]) ?: return
                // The intent needs the category's companyId, so the notification waits for this
                // lookup; on error the failure is only logged and nothing is shown.
                val disposable = interactor.getCategory(categoryId)
                        .subscribe({ category ->
                            val companyId = category.companyId
                            val intentData = Intent().apply {
                                putExtra("type", type)
                                putExtra("targetTypeCode", targetTypeCode)
                                putExtra("ca_company_id", companyId)
                                putExtra("ca_category_id", categoryId)
                            }
                            viewState.showNotification(title, body, groupId, intentData)
                        }, { e ->
                            ErrorLogger.log(e)
                        })
                addDisposable(disposable)

            } else if (targetTypeCode == PushTargetTypes.itemTargetType.code) {
                val dishId = parseIntOrNull(data["targetData"]) ?: return
                // Same flow as the category branch, with the companyId taken from the loaded item.
                val disposable = interactor.loadItem(dishId)
                        .subscribe({ response ->
                            val companyId = response.item.companyId
                            val intentData = Intent().apply {
                                putExtra("type", type)
                                putExtra("targetTypeCode", targetTypeCode)
                                putExtra("da_dish_id", dishId)
                                putExtra("da_company_id", companyId)
                            }
                            viewState.showNotification(title, body, groupId, intentData)
                        }, { e ->
                            ErrorLogger.log(e)
                        })
                addDisposable(disposable)

            } else if (targetTypeCode == PushTargetTypes.urlTargetType.code) {
                val url = data["targetData"] ?: return
                val intentData = Intent().apply {
                    putExtra("type", type)
                    putExtra("targetTypeCode", targetTypeCode)
                    putExtra("wv_url", url)
                }
                viewState.showNotification(title, body, groupId, intentData)
            }

        } else if (type == "order_review") {
            val orderId = parseIntOrNull(data["orderId"]) ?: return
            val companyId = parseIntOrNull(data["companyId"]) ?: return
            // The notification below is shown whatever this call returns; success is ignored and
            // an error is only logged.
            val disposable = interactor.handleOrderReview(orderId, companyId)
                    .subscribe({

                    }, { e ->
                        ErrorLogger.log(e)
                    })
            addDisposable(disposable)
            // Unlike the default branch, this intent has no targetTypeCode extra.
            val intentData = Intent().apply {
                putExtra("type", type)
                putExtra("ora_order_id", orderId)
                putExtra("ora_company_id", companyId)
            }
            viewState.showNotification(title, body, groupId, intentData)
        }
    }

    /**
     * Yields null both for a missing key and for text that is not an Int, such as "1.5" or the
     * overflowing "9999999999", so callers treat both cases alike.
     */
    private fun parseIntOrNull(s: String?): Int? {
        return try {
            s?.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
