/*
 * Empty view contract for the support chat screen, so it declares no commands to replay.
 */
package ru.rallevel.eda.presentation.main.profile.support_chat

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SupportChatView : MvpView {
}
