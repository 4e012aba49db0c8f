/*
 * Moxy view state for the checkout (OrderView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package orderstate;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryPriceData;
import ru.rallevel.eda.entity.PayInfoProviders;
import ru.rallevel.eda.presentation.main.order.OrderView;

public class OrderViewState extends MvpViewState<OrderView> implements OrderView {
	@Override
	public void resetOrder() {
		ResetOrderCommand resetOrderCommand = new ResetOrderCommand();
		viewCommands.beforeApply(resetOrderCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.resetOrder();
		}

		viewCommands.afterApply(resetOrderCommand);
	}

	@Override
	public void showAddress(Address address) {
		ShowAddressCommand showAddressCommand = new ShowAddressCommand(address);
		viewCommands.beforeApply(showAddressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showAddress(address);
		}

		viewCommands.afterApply(showAddressCommand);
	}

	@Override
	public void showPhone(String phone) {
		ShowPhoneCommand showPhoneCommand = new ShowPhoneCommand(phone);
		viewCommands.beforeApply(showPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showPhone(phone);
		}

		viewCommands.afterApply(showPhoneCommand);
	}

	@Override
	public void showPickupPointAddress(String addressText) {
		ShowPickupPointAddressCommand showPickupPointAddressCommand = new ShowPickupPointAddressCommand(addressText);
		viewCommands.beforeApply(showPickupPointAddressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showPickupPointAddress(addressText);
		}

		viewCommands.afterApply(showPickupPointAddressCommand);
	}

	@Override
	public void showDeliveryForm(boolean show) {
		ShowDeliveryFormCommand showDeliveryFormCommand = new ShowDeliveryFormCommand(show);
		viewCommands.beforeApply(showDeliveryFormCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showDeliveryForm(show);
		}

		viewCommands.afterApply(showDeliveryFormCommand);
	}

	@Override
	public void showComment(String comment) {
		ShowCommentCommand showCommentCommand = new ShowCommentCommand(comment);
		viewCommands.beforeApply(showCommentCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showComment(comment);
		}

		viewCommands.afterApply(showCommentCommand);
	}

	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void showPaymentProviders(boolean isPayOnline, List<PayInfoProviders> providers, List<PayInfoProviders> otherProviders) {
		ShowPaymentProvidersCommand showPaymentProvidersCommand = new ShowPaymentProvidersCommand(isPayOnline, providers, otherProviders);
		viewCommands.beforeApply(showPaymentProvidersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showPaymentProviders(isPayOnline, providers, otherProviders);
		}

		viewCommands.afterApply(showPaymentProvidersCommand);
	}

	@Override
	public void showName(String name) {
		ShowNameCommand showNameCommand = new ShowNameCommand(name);
		viewCommands.beforeApply(showNameCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showName(name);
		}

		viewCommands.afterApply(showNameCommand);
	}

	@Override
	public void showCardInfo(boolean isShow, String email) {
		ShowCardInfoCommand showCardInfoCommand = new ShowCardInfoCommand(isShow, email);
		viewCommands.beforeApply(showCardInfoCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showCardInfo(isShow, email);
		}

		viewCommands.afterApply(showCardInfoCommand);
	}

	@Override
	public void showDeliveryPriceLoading(boolean show) {
		ShowDeliveryPriceLoadingCommand showDeliveryPriceLoadingCommand = new ShowDeliveryPriceLoadingCommand(show);
		viewCommands.beforeApply(showDeliveryPriceLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showDeliveryPriceLoading(show);
		}

		viewCommands.afterApply(showDeliveryPriceLoadingCommand);
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showOrderProgress(boolean show) {
		ShowOrderProgressCommand showOrderProgressCommand = new ShowOrderProgressCommand(show);
		viewCommands.beforeApply(showOrderProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showOrderProgress(show);
		}

		viewCommands.afterApply(showOrderProgressCommand);
	}

	@Override
	public void showOrderPrice(List<DeliveryPriceData> deliveryPriceDataList, int orderPrice, Company company, String deliveryError, Integer freeDeliveryAmount) {
		ShowOrderPriceCommand showOrderPriceCommand = new ShowOrderPriceCommand(deliveryPriceDataList, orderPrice, company, deliveryError, freeDeliveryAmount);
		viewCommands.beforeApply(showOrderPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showOrderPrice(deliveryPriceDataList, orderPrice, company, deliveryError, freeDeliveryAmount);
		}

		viewCommands.afterApply(showOrderPriceCommand);
	}

	@Override
	public void showFoundAddress(Address address) {
		ShowFoundAddressCommand showFoundAddressCommand = new ShowFoundAddressCommand(address);
		viewCommands.beforeApply(showFoundAddressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showFoundAddress(address);
		}

		viewCommands.afterApply(showFoundAddressCommand);
	}

	@Override
	public void showLocationProvidersDisabled() {
		ShowLocationProvidersDisabledCommand showLocationProvidersDisabledCommand = new ShowLocationProvidersDisabledCommand();
		viewCommands.beforeApply(showLocationProvidersDisabledCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderView view : views) {
			view.showLocationProvidersDisabled();
		}

		viewCommands.afterApply(showLocationProvidersDisabledCommand);
	}

	public class ResetOrderCommand extends ViewCommand<OrderView> {
		ResetOrderCommand() {
			super("resetOrder", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.resetOrder();
		}
	}

	public class ShowAddressCommand extends ViewCommand<OrderView> {
		public final Address address;

		ShowAddressCommand(Address address) {
			super("showAddress", AddToEndSingleStrategy.class);

			this.address = address;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showAddress(address);
		}
	}

	public class ShowPhoneCommand extends ViewCommand<OrderView> {
		public final String phone;

		ShowPhoneCommand(String phone) {
			super("showPhone", AddToEndSingleStrategy.class);

			this.phone = phone;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showPhone(phone);
		}
	}

	public class ShowPickupPointAddressCommand extends ViewCommand<OrderView> {
		public final String addressText;

		ShowPickupPointAddressCommand(String addressText) {
			super("showPickupPointAddress", AddToEndSingleStrategy.class);

			this.addressText = addressText;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showPickupPointAddress(addressText);
		}
	}

	public class ShowDeliveryFormCommand extends ViewCommand<OrderView> {
		public final boolean show;

		ShowDeliveryFormCommand(boolean show) {
			super("showDeliveryForm", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showDeliveryForm(show);
		}
	}

	public class ShowCommentCommand extends ViewCommand<OrderView> {
		public final String comment;

		ShowCommentCommand(String comment) {
			super("showComment", AddToEndSingleStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showComment(comment);
		}
	}

	public class ShowProgressCommand extends ViewCommand<OrderView> {
		public final boolean show;

		ShowProgressCommand(boolean show) {
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showProgress(show);
		}
	}

	public class ShowPaymentProvidersCommand extends ViewCommand<OrderView> {
		public final boolean isPayOnline;
		public final List<PayInfoProviders> providers;
		public final List<PayInfoProviders> otherProviders;

		ShowPaymentProvidersCommand(boolean isPayOnline, List<PayInfoProviders> providers, List<PayInfoProviders> otherProviders) {
			super("showPaymentProviders", AddToEndSingleStrategy.class);

			this.isPayOnline = isPayOnline;
			this.providers = providers;
			this.otherProviders = otherProviders;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showPaymentProviders(isPayOnline, providers, otherProviders);
		}
	}

	public class ShowNameCommand extends ViewCommand<OrderView> {
		public final String name;

		ShowNameCommand(String name) {
			super("showName", AddToEndSingleStrategy.class);

			this.name = name;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showName(name);
		}
	}

	public class ShowCardInfoCommand extends ViewCommand<OrderView> {
		public final boolean isShow;
		public final String email;

		ShowCardInfoCommand(boolean isShow, String email) {
			super("showCardInfo", AddToEndSingleStrategy.class);

			this.isShow = isShow;
			this.email = email;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showCardInfo(isShow, email);
		}
	}

	public class ShowDeliveryPriceLoadingCommand extends ViewCommand<OrderView> {
		public final boolean show;

		ShowDeliveryPriceLoadingCommand(boolean show) {
			super("showDeliveryPriceLoading", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showDeliveryPriceLoading(show);
		}
	}

	public class ShowMessageCommand extends ViewCommand<OrderView> {
		public final String message;

		ShowMessageCommand(String message) {
			super("showMessage", AddToEndSingleStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showMessage(message);
		}
	}

	public class ShowOrderProgressCommand extends ViewCommand<OrderView> {
		public final boolean show;

		ShowOrderProgressCommand(boolean show) {
			super("showOrderProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showOrderProgress(show);
		}
	}

	public class ShowOrderPriceCommand extends ViewCommand<OrderView> {
		public final List<DeliveryPriceData> deliveryPriceDataList;
		public final int orderPrice;
		public final Company company;
		public final String deliveryError;
		public final Integer freeDeliveryAmount;

		ShowOrderPriceCommand(List<DeliveryPriceData> deliveryPriceDataList, int orderPrice, Company company, String deliveryError, Integer freeDeliveryAmount) {
			super("showOrderPrice", AddToEndSingleStrategy.class);

			this.deliveryPriceDataList = deliveryPriceDataList;
			this.orderPrice = orderPrice;
			this.company = company;
			this.deliveryError = deliveryError;
			this.freeDeliveryAmount = freeDeliveryAmount;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showOrderPrice(deliveryPriceDataList, orderPrice, company, deliveryError, freeDeliveryAmount);
		}
	}

	public class ShowFoundAddressCommand extends ViewCommand<OrderView> {
		public final Address address;

		ShowFoundAddressCommand(Address address) {
			super("showFoundAddress", AddToEndSingleStrategy.class);

			this.address = address;
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showFoundAddress(address);
		}
	}

	public class ShowLocationProvidersDisabledCommand extends ViewCommand<OrderView> {
		ShowLocationProvidersDisabledCommand() {
			super("showLocationProvidersDisabled", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderView mvpView) {
			mvpView.showLocationProvidersDisabled();
		}
	}
}
