/*
 * Moxy view state for the order-accepted screen (OrderAcceptedView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package orderacceptedstate;

import moxy.viewstate.MvpViewState;
import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedView;

public class OrderAcceptedViewState extends MvpViewState<OrderAcceptedView> implements OrderAcceptedView {
}
