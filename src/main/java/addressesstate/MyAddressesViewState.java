/*
 * Moxy view state for the saved addresses (MyAddressesView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package addressesstate;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesView;

public class MyAddressesViewState extends MvpViewState<MyAddressesView> implements MyAddressesView {
	@Override
	public void showAddresses(List<Address> addresses) {
		ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(addresses);
		viewCommands.beforeApply(showAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressesView view : views) {
			view.showAddresses(addresses);
		}

		viewCommands.afterApply(showAddressesCommand);
	}

	public class ShowAddressesCommand extends ViewCommand<MyAddressesView> {
		public final List<Address> addresses;

		ShowAddressesCommand(List<Address> addresses) {
			super("showAddresses", AddToEndSingleStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(MyAddressesView mvpView) {
			mvpView.showAddresses(addresses);
		}
	}
}
