/*
 * View for the accepted-order screen. It declares no commands, so the presenter sends it nothing
 * to replay.
 */
package ru.rallevel.eda.presentation.main.order.accepted

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderAcceptedView : MvpView
