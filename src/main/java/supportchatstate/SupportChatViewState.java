/*
 * Moxy view state for the support chat screen (SupportChatView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package supportchatstate;

import moxy.viewstate.MvpViewState;
import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatView;

public class SupportChatViewState extends MvpViewState<SupportChatView> implements SupportChatView {
}
