/*
 * Adapter delegate for CheckoutItem.SortingCompaniesItem rows, each shown as two EdaSpinner views:
 * a work-time spinner and a sort spinner. The string-array entries each spinner shows depend on
 * adapter-level state, deliveryOption and takeAwayAllowed, which callers set through the setters.
 * Holders read that state when they are created and again on every bind. Selections are routed by
 * spinner view id to one of the two Function1 listeners given to the constructor.
 * pendingSpinnerReset lets a caller force the default work-time entries to be reapplied on the
 * next bind even when they already match.
 */
package app.ui.adapters;

import app.adapters.CheckoutItem;

import app.binding2.SpinnerPairBinding;

import app.mapper.AndroidUtilsKt;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.ui.global.views.EdaSpinner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.viewbinding.BindingInflater;

public final class DeliveryOptionAdapter extends AdapterDelegate {

  private final Function1 workTimeClickListener;

  private final Function1 popularAndAlphabetClickListener;

  /**
   * Starts as DELIVERY. Changing it redraws nothing by itself; it only takes effect when a holder
   * is created or rebound.
   */
  private DeliveryOption deliveryOption;

  private boolean takeAwayAllowed;

  /**
   * Set by callers, then read and cleared only in the final branch of refreshSpinners. It stays
   * set while the option is TAKE_AWAY with take-away allowed.
   */
  private boolean pendingSpinnerReset;

  public DeliveryOptionAdapter(Function1 workTimeClickListener, Function1 popularAndAlphabetClickListener) {
    Intrinsics.checkNotNullParameter(workTimeClickListener, "workTimeClickListener");
    Intrinsics.checkNotNullParameter(popularAndAlphabetClickListener, "popularAndAlphabetClickListener");
    this.workTimeClickListener = workTimeClickListener;
    this.popularAndAlphabetClickListener = popularAndAlphabetClickListener;
    this.deliveryOption = DeliveryOption.DELIVERY;
  }

  public final DeliveryOption getDeliveryOption() {
    return deliveryOption;
  }

  public final void setDeliveryOption(DeliveryOption deliveryOption) {
    Intrinsics.checkNotNullParameter(deliveryOption, "<set-?>");
    this.deliveryOption = deliveryOption;
  }

  public final boolean isTakeAwayAllowed() {
    return takeAwayAllowed;
  }

  public final void setTakeAwayAllowed(boolean z) {
    takeAwayAllowed = z;
  }

  public final boolean isPendingSpinnerReset() {
    return pendingSpinnerReset;
  }

  public final void setPendingSpinnerReset(boolean z) {
    pendingSpinnerReset = z;
  }

  @Override
  public boolean isForViewType(Object items, int position) {
    return isWorkTimeItem((List) items, position);
  }

  /**
   * True only for a CheckoutItem.SortingCompaniesItem at the position; any other item type is left
   * to other delegates.
   */
  protected boolean isWorkTimeItem(List items, int position) {
    Intrinsics.checkNotNullParameter(items, "items");
    return items.get(position) instanceof CheckoutItem.SortingCompaniesItem;
  }

  @Override
  public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
    bindWorkTimeItem((List) items, position, viewHolder, payloads);
  }

  protected void bindWorkTimeItem(List items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // The cast holds because this delegate's onCreateViewHolder only creates WorkTimeViewHolder
    // instances.
    var workTime = (WorkTimeViewHolder) viewHolder;
    workTime.refreshSpinners();
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new WorkTimeViewHolder(AndroidUtilsKt.inflateView(parent, 2131558536, false));
  }

  final class WorkTimeViewHolder extends RecyclerView.ViewHolder {

    private final SpinnerSelectionListener selectionListener;

    private final Lazy binding;

    public WorkTimeViewHolder(View view) {
      super(view);
      // One listener instance serves both spinners and tells them apart by view id.
      this.selectionListener = new SpinnerSelectionListener(DeliveryOptionAdapter.this);
      Intrinsics.checkNotNullParameter(view, "view");
      this.binding = LazyKt.lazy(() -> {
        SpinnerPairBinding inflateSpinnerPairBinding =
            (SpinnerPairBinding) BindingInflater.bind(Reflection.getOrCreateKotlinClass(SpinnerPairBinding.class), view);
        return inflateSpinnerPairBinding;
      });
      // Resolving the lazy binding here binds the view at once, so the lazy wrapper only caches
      // the result for later getBinding calls.
      SpinnerPairBinding binding = getBinding();
      // TAKE_AWAY with take-away allowed gives the work-time spinner one array, with 0 as the
      // second argument. Every other case gives it the other array with null. The sort spinner
      // gets one array for DELIVERY and another for any other option.
      if (getDeliveryOption() == DeliveryOption.TAKE_AWAY && isTakeAwayAllowed()) {
        var entries = binding.workTimeSpinner;
        var partyText = 0;
        entries.setEntriesResource(2130903043, Integer.valueOf(partyText));
      } else {
        binding.workTimeSpinner.setEntriesResource(2130903042, null);
      }
      EdaSpinner spinner = binding.sortSpinner;
      int res = getDeliveryOption() == DeliveryOption.DELIVERY ? 2130903045 : 2130903044;
      spinner.setEntriesResource(res, null);
      binding.workTimeSpinner.setOnItemSelectedListener(this.selectionListener);
      binding.sortSpinner.setOnItemSelectedListener(this.selectionListener);
    }

    private SpinnerPairBinding getBinding() {
      return (SpinnerPairBinding) this.binding.getValue();
    }

    private final class SpinnerSelectionListener implements EdaSpinner.OnItemSelectedListener {
      private final DeliveryOptionAdapter adapter;
      SpinnerSelectionListener(DeliveryOptionAdapter adapter) { this.adapter = adapter; }

      @Override
      public void onItemSelected(EdaSpinner spinner) {
        Intrinsics.checkNotNullParameter(spinner, "view");
        // One id sends the selected item to workTimeClickListener, the other to
        // popularAndAlphabetClickListener; any other id is ignored.
        switch (spinner.getId()) {
          case 2131362634:
            adapter.getWorkTimeClickListener().invoke(spinner.getSelectedItem());
            return;
          case 2131362635:
            adapter.getPopularAndAlphabetClickListener().invoke(spinner.getSelectedItem());
            return;
          default:
            return;
        }
      }
    }

    // Re-applies the spinner entries only when they differ from the current option
    public void refreshSpinners() {
      // Each branch compares the spinner's current entries with the resource array as a list and
      // calls setEntriesResource only when they differ. A bind with unchanged state therefore
      // leaves the spinners as they are.
      var spinnerPairBinding = getBinding();
      var deliveryAdapter = DeliveryOptionAdapter.this;
      var view = spinnerPairBinding.getRoot();
      if (deliveryAdapter.getDeliveryOption() == DeliveryOption.DELIVERY) {
        List entries = spinnerPairBinding.sortSpinner.getEntries();
        CharSequence[] textArray = view.getResources().getTextArray(2130903045);
        Intrinsics.checkNotNullExpressionValue(textArray, "getTextArray(...)");
        if (!Intrinsics.areEqual(entries, ArraysKt.toList(textArray))) {
          spinnerPairBinding.sortSpinner.setEntriesResource(2130903045, null);
        }
      } else {
        List entries2 = spinnerPairBinding.sortSpinner.getEntries();
        CharSequence[] textArray2 = view.getResources().getTextArray(2130903044);
        Intrinsics.checkNotNullExpressionValue(textArray2, "getTextArray(...)");
        if (!Intrinsics.areEqual(entries2, ArraysKt.toList(textArray2))) {
          spinnerPairBinding.sortSpinner.setEntriesResource(2130903044, null);
        }
      }
      // Example: TAKE_AWAY with takeAwayAllowed false skips this branch and reaches the default
      // work-time check below. The sort spinner was already switched to the non-delivery array
      // above.
      if (deliveryAdapter.getDeliveryOption() == DeliveryOption.TAKE_AWAY && deliveryAdapter.isTakeAwayAllowed()) {
        List entries3 = spinnerPairBinding.workTimeSpinner.getEntries();
        CharSequence[] textArray3 = view.getResources().getTextArray(2130903043);
        Intrinsics.checkNotNullExpressionValue(textArray3, "getTextArray(...)");
        if (!Intrinsics.areEqual(entries3, ArraysKt.toList(textArray3))) {
          spinnerPairBinding.workTimeSpinner.setEntriesResource(2130903043, 0);
          return;
        }
        return;
      }
      List entries4 = spinnerPairBinding.workTimeSpinner.getEntries();
      CharSequence[] textArray4 = view.getResources().getTextArray(2130903042);
      Intrinsics.checkNotNullExpressionValue(textArray4, "getTextArray(...)");
      // A pending reset reapplies the default entries even when they match. The flag is then
      // cleared, so the forced reapply happens only once.
      if (!Intrinsics.areEqual(entries4, ArraysKt.toList(textArray4)) || deliveryAdapter.isPendingSpinnerReset()) {
        spinnerPairBinding.workTimeSpinner.setEntriesResource(2130903042, null);
        deliveryAdapter.setPendingSpinnerReset(false);
      }
    }
  }

  public Function1 getPopularAndAlphabetClickListener() {
    return this.popularAndAlphabetClickListener;
  }

  public Function1 getWorkTimeClickListener() {
    return this.workTimeClickListener;
  }
}
