/*
 * View contract for posting a notification; OneExecutionStateStrategy delivers each
 * showNotification call once and never replays it on reattach.
 */
package ru.rallevel.eda.presentation.message

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface MessageView : MvpView {

    fun showNotification(title: String, messageText: String, groupId: Int, intentData: Intent?)
}
