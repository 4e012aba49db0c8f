/*
 * Adapter delegate for CheckoutItem.ActionsItem rows, each shown as a horizontal nested
 * RecyclerView of actions. When isForViewType matches, it also copies the item's actions into the
 * shared actions list, and each new ActionsHolder hands that list to its inner adapter. The inner
 * ActionListAdapter delegate forwards clicks to clickListener with the clicked Action.
 * isForViewType must run for a matching position before onCreateViewHolder, or the holder starts
 * with whatever the list last held.
 */
package app.ui.adapters;

import app.adapters.CheckoutItem;

import app.mapper.AndroidUtilsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import ru.rallevel.eda.entity.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ActionsAdapter extends AdapterDelegate {

  private final Function1 clickListener;

  /**
   * Shared by all holders of this delegate and replaced on each matching isForViewType call.
   * getActions exposes this same instance.
   */
  private final List actions;

  public ActionsAdapter(Function1 clickListener) {
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    this.clickListener = clickListener;
    this.actions = new ArrayList();
  }

  @Override
  public boolean isForViewType(Object items, int position) {
    return setActionsFromItems((List) items, position);
  }

  @Override
  public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
    // bindItem only checks its arguments, so a holder keeps the actions it copied when it was
    // created.
    bindItem((List) items, position, viewHolder, payloads);
  }

  // A matching item also stores its actions for the holder
  protected boolean setActionsFromItems(List items, int position) {
    Intrinsics.checkNotNullParameter(items, "items");
    Object item = items.get(position);
    if (item instanceof CheckoutItem.ActionsItem) {
      // Clearing first makes the list mirror exactly one item's actions. A non-matching item
      // leaves the previous contents untouched.
      actions.clear();
      actions.addAll(((CheckoutItem.ActionsItem) item).getActions());
      return true;
    }
    return false;
  }

  protected void bindItem(List items, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
    Intrinsics.checkNotNullParameter(items, "items");
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
  }

  @Override
  protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new ActionsHolder(AndroidUtilsKt.inflateView(parent, 2131558501, false));
  }

  public Function1 getClickListener() {
    return clickListener;
  }

  public List getActions() {
    return actions;
  }

  private final class ActionsHolder extends RecyclerView.ViewHolder {

    private final Lazy adapterLazy;

    public ActionsHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(view, "view");
      this.adapterLazy = LazyKt.lazy(() -> new ActionsSectionAdapter());
      RecyclerView recycler = (RecyclerView) view;
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the divider below uses the same
      // value, so dividers fall between side-by-side items.
      recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 0, false));
      recycler.setHasFixedSize(true);
      recycler.setAdapter(getAdapter());
      DividerItemDecoration itemDecoration = new DividerItemDecoration(recycler.getContext(), 0);
      Context context = recycler.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      Drawable drawable = AndroidUtilsKt.getDrawable(context, 2131230953);
      // Throws if the drawable resource resolves to null, instead of adding a divider with no
      // drawable.
      Intrinsics.checkNotNull(drawable);
      itemDecoration.setDrawable(drawable);
      recycler.addItemDecoration(itemDecoration);
      // Copies the outer actions into the inner adapter once. Later changes to that list do not
      // reach this holder unless setActions is called again.
      getAdapter().setActions(getActions());
    }

    private ActionsSectionAdapter getAdapter() {
      return (ActionsSectionAdapter) this.adapterLazy.getValue();
    }

    private final class ActionsSectionAdapter extends ListDelegationAdapter {

      {
        this.items = new ArrayList();
        delegatesManager.addDelegate(new ActionListAdapter(action -> {

          return onActionClick(ActionsAdapter.this, (Action) action);
        }));
      }

      /**
       * Invokes the outer clickListener with the clicked Action and returns Unit, as the Kotlin
       * function type expects.
       */
      private static final Unit onActionClick(ActionsAdapter ac, Action act) {
        Intrinsics.checkNotNullParameter(act, "it");
        ac.getClickListener().invoke(act);
        return Unit.INSTANCE;
      }

      /**
       * Replaces the items with a copy of the given list and redraws the whole inner list.
       */
      public final void setActions(List actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        ((List) items).clear();
        ((List) items).addAll(actions);
        notifyDataSetChanged();
      }
    }
  }
}
