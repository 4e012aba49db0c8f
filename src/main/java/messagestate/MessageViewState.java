/*
 * Moxy view state for push notifications (MessageView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package messagestate;

import android.content.Intent;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.rallevel.eda.presentation.message.MessageView;

public class MessageViewState extends MvpViewState<MessageView> implements MessageView {
	@Override
	public void showNotification(String title, String messageText, int groupId, Intent intentData) {
		ShowNotificationCommand showNotificationCommand = new ShowNotificationCommand(title, messageText, groupId, intentData);
		viewCommands.beforeApply(showNotificationCommand);

		if (hasNotView()) {
			return;
		}

		for (MessageView view : views) {
			view.showNotification(title, messageText, groupId, intentData);
		}

		viewCommands.afterApply(showNotificationCommand);
	}

	public class ShowNotificationCommand extends ViewCommand<MessageView> {
		public final String title;
		public final String messageText;
		public final int groupId;
		public final Intent intentData;

		ShowNotificationCommand(String title, String messageText, int groupId, Intent intentData) {
			super("showNotification", OneExecutionStateStrategy.class);

			this.title = title;
			this.messageText = messageText;
			this.groupId = groupId;
			this.intentData = intentData;
		}

		@Override
		public void apply(MessageView mvpView) {
			mvpView.showNotification(title, messageText, groupId, intentData);
		}
	}
}
