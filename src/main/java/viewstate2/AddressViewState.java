/*
 * Moxy view state for AddressView. showSuggestions wraps the addresses in a command and records it
 * in the command queue. It then forwards the call to each attached view and lets the queue finish.
 * Views that attach later are replayed the recorded command. AddToEndSingleStrategy keeps only the
 * latest command of this type, so a new suggestion list replaces the previous one in the queue.
 */
package viewstate2;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.rallevel.eda.presentation.main.order.address.AddressView;

public class AddressViewState
  extends MvpViewState<AddressView>
  implements AddressView
{
  @Override
  public void showSuggestions(List addresses)
  {
    AddressViewState.ShowAddressListCommand command = new AddressViewState.ShowAddressListCommand(addresses);
    // The command is recorded even when no view is attached, so a view that attaches later still
    // receives the latest suggestions.
    this.viewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();
    while (iterator.hasNext()) {
      ((AddressView)iterator.next()).showSuggestions(addresses);
    }
    this.viewCommands.afterApply(command);
  }
  
  public class ShowAddressListCommand
    extends ViewCommand<AddressView>
  {
    public final List addresses;
    
    ShowAddressListCommand(List addresses)
    {
      // The tag identifies this command type in the queue, and the strategy class decides how
      // earlier entries of this type are handled.
      super("showAddressList", AddToEndSingleStrategy.class);
      this.addresses = addresses;
    }
    
    @Override
    public void apply(AddressView view)
    {
      view.showSuggestions(this.addresses);
    }
  }
}
