/*
 * Records each call on the company list view contract as a Moxy command and forwards it to every
 * attached view. Each interface method wraps its arguments in a matching nested ViewCommand and
 * passes it to viewCommands.beforeApply, so the command's strategy can queue or replace it. It
 * then returns early when no view is attached; otherwise it calls the same method on each view and
 * finishes with afterApply. The strategy set in each command's constructor decides replay to views
 * that attach later. AddToEndSingleStrategy keeps only the newest command of that class,
 * OneExecutionStateStrategy drops a command after one delivery, and SkipStrategy never queues it.
 */
package viewstate3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.presentation.main.company_list.CompanyListView;

public class CompanyListViewState extends MvpViewState<CompanyListView> implements CompanyListView {
    @Override
    public void showMessage(String message) {
        CompanyListViewState.ShowMessageCommand command = new CompanyListViewState.ShowMessageCommand(message);
        // beforeApply runs before the no-view check, so a message sent while no view is attached
        // is still queued and reaches the first view that attaches.
        this.viewCommands.beforeApply(command);
        // Returning here also skips afterApply, so the queued command waits for a view to attach
        // and have the state replayed.
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showMessage(message);
        }

        // afterApply lets OneExecutionStateStrategy remove the message now that the attached views
        // have shown it; without this call the next view to attach would show it again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void openCompanyLink(String city, String id) {
        // OpenLinkCommand uses SkipStrategy, so a link opened while no view is attached is
        // dropped, not replayed later.
        CompanyListViewState.OpenLinkCommand command = new CompanyListViewState.OpenLinkCommand(city, id);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.openCompanyLink(city, id);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading(boolean show) {
        // AddToEndSingleStrategy replaces any earlier ShowEmptyProgressCommand, so a view
        // attaching after showLoading(true) then showLoading(false) only receives false.
        CompanyListViewState.ShowEmptyProgressCommand command = new CompanyListViewState.ShowEmptyProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showLoading(show);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Refresh state is kept apart from loading state because each uses its own command class, and
     * AddToEndSingleStrategy only replaces commands of the same class.
     */
    @Override
    public void showRefreshing(boolean refreshing) {
        CompanyListViewState.ShowRefreshProgressCommand command = new CompanyListViewState.ShowRefreshProgressCommand(refreshing);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showRefreshing(refreshing);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showDeliveryOption(DeliveryOption option, boolean inverse) {
        // option and inverse travel in one command, so a replay always restores the pair from a
        // single call.
        CompanyListViewState.SetSortingOptionsCommand command = new CompanyListViewState.SetSortingOptionsCommand(option, inverse);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showDeliveryOption(option, inverse);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState(boolean showEmptyError) {
        CompanyListViewState.ShowEmptyErrorCommand command = new CompanyListViewState.ShowEmptyErrorCommand(showEmptyError);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showEmptyState(showEmptyError);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCompaniesOnMap(boolean newPosition, List companies, HashMap companiesGroups) {
        // The command holds the same list and map references the caller passed, so a later replay
        // reads them as they are at that time. newPosition is replayed too, taken from the latest
        // call.
        CompanyListViewState.ShowDataCommand command = new CompanyListViewState.ShowDataCommand(newPosition, companies, companiesGroups);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showCompaniesOnMap(newPosition, companies, companiesGroups);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void resetList() {
        // OneExecutionStateStrategy: a reset issued with no view attached runs once on the next
        // view and is not repeated on later re-attachments.
        CompanyListViewState.OpenEmptyAddressLocationSheetCommand command = new CompanyListViewState.OpenEmptyAddressLocationSheetCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.resetList();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showSelectedAddress(Address address) {
        // Selected and current address use different command classes, so the queue keeps the
        // latest value of each separately.
        CompanyListViewState.OpenLocationBottomSheetCommand command = new CompanyListViewState.OpenLocationBottomSheetCommand(address);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showSelectedAddress(address);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMapProgress(boolean hidden) {
        // hidden is forwarded unchanged; replay keeps only the latest SwitchCompanyCoverCommand.
        CompanyListViewState.SwitchCompanyCoverCommand command = new CompanyListViewState.SwitchCompanyCoverCommand(hidden);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showMapProgress(hidden);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCurrentAddress(Address address) {
        CompanyListViewState.ShowCurrentAddressCommand command = new CompanyListViewState.ShowCurrentAddressCommand(address);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showCurrentAddress(address);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void scrollToPosition(int position) {
        // SkipStrategy keeps no copy, so a scroll requested while detached is lost, and a restored
        // view is not scrolled again.
        CompanyListViewState.ScrollToPositionCommand command = new CompanyListViewState.ScrollToPositionCommand(position);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

       // The call sits in the loop's update clause, so each view is scrolled once right after
       // hasNext returns true; the body stays empty.
       for(Iterator iterator = this.views.iterator(); iterator.hasNext(); ((CompanyListView)iterator.next()).scrollToPosition(position)) {
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError() {
        // With AddToEndSingleStrategy the command stays queued, so the error is replayed to each
        // view that attaches later.
        CompanyListViewState.EnableGpsDialogCommand command = new CompanyListViewState.EnableGpsDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showError();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The string passed to super is the command tag; the strategy class passed with it decides how
     * the queue treats the command.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<CompanyListView> {
        public final boolean show;

        ShowEmptyProgressCommand(boolean show) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        /**
         * The state calls apply when replaying to a newly attached view; it repeats the live call
         * with the stored argument.
         */
        @Override
        public void apply(CompanyListView view) {
            view.showLoading(this.show);
        }
    }

    public class ShowDataCommand extends ViewCommand<CompanyListView> {
        public final boolean newPosition;
        public final List companies;
        public final HashMap companiesGroups;

        ShowDataCommand(boolean newPosition, List companies, HashMap companiesGroups) {
            super("showData", AddToEndSingleStrategy.class);
            this.newPosition = newPosition;
            this.companies = companies;
            this.companiesGroups = companiesGroups;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showCompaniesOnMap(this.newPosition, this.companies, this.companiesGroups);
        }
    }

    public class ShowCurrentAddressCommand extends ViewCommand<CompanyListView> {
        public final Address address;

        ShowCurrentAddressCommand(Address address) {
            super("showCurrentAddress", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showCurrentAddress(this.address);
        }
    }

    public class OpenLocationBottomSheetCommand extends ViewCommand<CompanyListView> {
        public final Address address;

        OpenLocationBottomSheetCommand(Address address) {
            super("openLocationBottomSheet", AddToEndSingleStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showSelectedAddress(this.address);
        }
    }

    /**
     * Carries no arguments, so replay only calls resetList.
     */
    public class OpenEmptyAddressLocationSheetCommand extends ViewCommand<CompanyListView> {
        OpenEmptyAddressLocationSheetCommand() {
            super("openEmptyAddressLocationSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(CompanyListView view) {
            view.resetList();
        }
    }

    public class EnableGpsDialogCommand extends ViewCommand<CompanyListView> {
        EnableGpsDialogCommand() {
            super("enableGPSDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CompanyListView view) {
            view.showError();
        }
    }

    public class SwitchCompanyCoverCommand extends ViewCommand<CompanyListView> {
        public final boolean hidden;

        SwitchCompanyCoverCommand(boolean hidden) {
            super("switchCompanyCover", AddToEndSingleStrategy.class);
            this.hidden = hidden;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showMapProgress(this.hidden);
        }
    }

    public class ScrollToPositionCommand extends ViewCommand<CompanyListView> {
        public final int position;

        ScrollToPositionCommand(int position) {
            super("scrollToPosition", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(CompanyListView view) {
            view.scrollToPosition(this.position);
        }
    }

    public class ShowRefreshProgressCommand extends ViewCommand<CompanyListView> {
        public final boolean refreshing;

        ShowRefreshProgressCommand(boolean refreshing) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showRefreshing(this.refreshing);
        }
    }

    public class ShowMessageCommand extends ViewCommand<CompanyListView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showMessage(this.message);
        }
    }

    public class SetSortingOptionsCommand extends ViewCommand<CompanyListView> {
        public final DeliveryOption option;
        public final boolean inverse;

        SetSortingOptionsCommand(DeliveryOption option, boolean inverse) {
            super("setSortingOptions", AddToEndSingleStrategy.class);
            this.option = option;
            this.inverse = inverse;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showDeliveryOption(this.option, this.inverse);
        }
    }

    public class ShowEmptyErrorCommand extends ViewCommand<CompanyListView> {
        public final boolean showEmptyError;

        ShowEmptyErrorCommand(boolean showEmptyError) {
            super("showEmptyError", AddToEndSingleStrategy.class);
            this.showEmptyError = showEmptyError;
        }

        @Override
        public void apply(CompanyListView view) {
            view.showEmptyState(this.showEmptyError);
        }
    }

    /**
     * Under SkipStrategy the command is never queued, so apply is not reached through replay; the
     * live path calls views directly.
     */
    public class OpenLinkCommand extends ViewCommand<CompanyListView> {
        public final String city;
        public final String id;

        OpenLinkCommand(String city, String id) {
            super("openLink", SkipStrategy.class);
            this.city = city;
            this.id = id;
        }

        @Override
        public void apply(CompanyListView view) {
            view.openCompanyLink(this.city, this.id);
        }
    }

    @Override
    public void showLocationProvidersDisabled() {
        // Same queue-then-forward steps as the other methods; AddToEndSingleStrategy means views
        // that attach later also receive this notice.
        CompanyListViewState.ShowLocationProvidersDisabledCommand command = new CompanyListViewState.ShowLocationProvidersDisabledCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator<CompanyListView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            CompanyListView view = (CompanyListView) iterator.next();
            view.showLocationProvidersDisabled();
        }

        this.viewCommands.afterApply(command);
    }

    public class ShowLocationProvidersDisabledCommand extends ViewCommand<CompanyListView> {
        ShowLocationProvidersDisabledCommand() {
            super("showLocationProvidersDisabled", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CompanyListView view) {
            view.showLocationProvidersDisabled();
        }
    }
}
