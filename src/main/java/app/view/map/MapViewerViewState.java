/*
 * Implements the map viewer view contract as a Moxy view state: every view call is wrapped in a
 * command object, registered with the command queue and forwarded to each attached view. The
 * commands let a view that attaches later be brought up to date by replaying the recorded state
 * according to each command's strategy. All five methods follow the same order: build the command,
 * call beforeApply, return early if no view is attached, call every view, then call afterApply.
 * Each nested command class stores its arguments in final fields and replays them through
 * callView.
 */
package app.view.map;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import org.osmdroid.util.GeoPoint;

import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.presentation.main.map.MapViewerView;

public class MapViewerViewState extends MvpViewState implements MapViewerView {
   @Override
   public void showSuggestedAddress(String address, double latitude, double longitude) {
      MapViewerViewState.ShowAddressCommand command = new MapViewerViewState.ShowAddressCommand(address, latitude, longitude);
      // beforeApply runs before the no-view check, so the command is recorded even when no view is
      // attached and can be replayed once a view attaches.
      this.viewCommands.beforeApply(command);
      // With no view attached the method returns here, so afterApply is skipped for this command.
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         ((MapViewerView)iterator.next()).showSuggestedAddress(address, latitude, longitude);
      }

      // afterApply runs only after every attached view has received the call.
      this.viewCommands.afterApply(command);
   }

   @Override
   public void showProgress(boolean inProgress) {
      MapViewerViewState.ShowProgressCommand command = new MapViewerViewState.ShowProgressCommand(inProgress);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         ((MapViewerView)iterator.next()).showProgress(inProgress);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setTitle(String title) {
      MapViewerViewState.ShowTitleCommand command = new MapViewerViewState.ShowTitleCommand(title);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         ((MapViewerView)iterator.next()).setTitle(title);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showPoint(GeoPoint point, Address address, boolean animate, boolean showMarker, Integer zoom, boolean withDelay) {
      // Follows the same sequence as the other methods; the six arguments are copied into the
      // command before any view is called, so a replay uses the values of this call.
      MapViewerViewState.ShowPointCommand command = new MapViewerViewState.ShowPointCommand(point, address, animate, showMarker, zoom, withDelay);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         ((MapViewerView)iterator.next()).showPoint(point, address, animate, showMarker, zoom, withDelay);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showLocationProvidersDisabled() {
      MapViewerViewState.EnableGpsDialogCommand command = new MapViewerViewState.EnableGpsDialogCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      Iterator iterator = this.views.iterator();

      while (iterator.hasNext()) {
         ((MapViewerView)iterator.next()).showLocationProvidersDisabled();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Tagged enableGPSDialog and kept with AddToEndSingleStrategy, which in Moxy keeps only the
    * newest command of this type at the end of the queue, so repeated calls replay the dialog
    * once.
    */
   public class EnableGpsDialogCommand extends ViewCommand<MapViewerView> {
      EnableGpsDialogCommand() {
         super("enableGPSDialog", AddToEndSingleStrategy.class);
      }

      public void callView(MapViewerView view) {
         view.showLocationProvidersDisabled();
      }

      @Override
      public void apply(MapViewerView view) {
         callView(view);
      }
   }

   public class ShowAddressCommand extends ViewCommand<MapViewerView> {
      public final String address;
      public final double latitude;
      public final double longitude;

      ShowAddressCommand(String address, double latitude, double longitude) {
         // This is the only command here that uses OneExecutionStateStrategy. In Moxy such a
         // command is delivered once: if no view is attached it is held until one attaches, and
         // then it is dropped, so a suggested address is not replayed again.
         super("showAddress", OneExecutionStateStrategy.class);
         this.address = address;
         this.latitude = latitude;
         this.longitude = longitude;
      }

      public void callView(MapViewerView view) {
         view.showSuggestedAddress(this.address, this.latitude, this.longitude);
      }

      @Override
      public void apply(MapViewerView view) {
         callView(view);
      }
   }

   public class ShowPointCommand extends ViewCommand<MapViewerView> {
      public final GeoPoint point;
      public final Address address;
      public final boolean animate;
      public final boolean showMarker;
      public final Integer zoom;
      public final boolean withDelay;

      /**
       * zoom is a boxed Integer and may be null; it is passed to the view unchanged.
       */
      ShowPointCommand(GeoPoint point, Address address, boolean animate, boolean showMarker, Integer zoom, boolean withDelay) {
         super("showPoint", AddToEndSingleStrategy.class);
         this.point = point;
         this.address = address;
         this.animate = animate;
         this.showMarker = showMarker;
         this.zoom = zoom;
         this.withDelay = withDelay;
      }

      public void callView(MapViewerView view) {
         view.showPoint(this.point, this.address, this.animate, this.showMarker, this.zoom, this.withDelay);
      }

      @Override
      public void apply(MapViewerView view) {
         callView(view);
      }
   }

   public class ShowProgressCommand extends ViewCommand<MapViewerView> {
      public final boolean inProgress;

      ShowProgressCommand(boolean inProgress) {
         // With AddToEndSingleStrategy, a later showProgress(false) replaces an earlier
         // showProgress(true), so an attaching view sees only the latest progress state.
         super("showProgress", AddToEndSingleStrategy.class);
         this.inProgress = inProgress;
      }

      public void callView(MapViewerView view) {
         view.showProgress(this.inProgress);
      }

      @Override
      public void apply(MapViewerView view) {
         callView(view);
      }
   }

   public class ShowTitleCommand extends ViewCommand<MapViewerView> {
      public final String title;

      ShowTitleCommand(String title) {
         // Only the latest title survives in the queue, for the same reason.
         super("showTitle", AddToEndSingleStrategy.class);
         this.title = title;
      }

      public void callView(MapViewerView view) {
         view.setTitle(this.title);
      }

      @Override
      public void apply(MapViewerView view) {
         callView(view);
      }
   }
}
