/*
 * Renders a checkout recommendations row as a horizontal, divided list of buttons, and forwards
 * add and delete taps to two callbacks given at construction. When the adapter asks whether a row
 * is handled, updateItems checks for a CheckoutItem.RecommendationsItem and copies its
 * recommendations into the delegate's single items list. bindItem repeats that copy for the bound
 * position, then has the view holder push the list into its inner ButtonsAdapter. Every holder
 * this delegate creates shares that one items list, so it holds whichever row was matched last and
 * must be reloaded before each bind. The inner adapter draws each entry through a
 * RecommendationAdapter.
 */
package app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import org.jetbrains.annotations.NotNull;

import app.viewbinding.BindingInflater;

import app.mapper.AndroidUtilsKt;
import app.binding2.ListContainerBinding2;

public final class DeliveryButtonsDelegate extends AdapterDelegate {
    /**
     * Invoked with no arguments whenever an add button inside any row is tapped.
     */
    @NotNull
    private final Function0<Unit> clickAddBtnListener;
    /**
     * Invoked with no arguments whenever a delete button inside any row is tapped.
     */
    @NotNull
    private final Function0<Unit> clickDelBtnListener;
    /**
     * Copy of the last matched row's recommendations, shared across all holders. Each successful
     * updateItems call overwrites it, and a non-matching row leaves it untouched.
     */
    private final List items;

    public DeliveryButtonsDelegate(@NotNull Function0<Unit> clickAddBtnListener, @NotNull Function0<Unit> clickDelBtnListener) {
        super();
        Intrinsics.checkNotNullParameter(clickAddBtnListener, "clickAddBtnListener");
        Intrinsics.checkNotNullParameter(clickDelBtnListener, "clickDelBtnListener");
        this.clickAddBtnListener = clickAddBtnListener;
        this.clickDelBtnListener = clickDelBtnListener;
        this.items = new ArrayList<>();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // The adapter passes its whole item list as Object, so the cast to List is needed. A match
        // also reloads the shared items as a side effect.
        return updateItems((List) items, position);
    }

    @Override
    public void onBindViewHolder(Object items, int position, ViewHolder viewHolder, List payloads) {
        bindItem((List) items, position, viewHolder, payloads);
    }

    @NotNull
    @Override
    protected ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated view is wrapped in a holder that wires up its nested list once, at
        // creation, not on every bind.
        return (ViewHolder) (new DeliveryButtonsDelegate.DeliveryButtonsViewHolder(AndroidUtilsKt.inflateLayout(parent, 2131558534, false)));
    }

    // Matches the recommendations item and keeps a copy of its recommendations for binding.
    protected boolean updateItems(@NotNull List items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Throws IndexOutOfBoundsException if position is outside items.
        Object element = items.get(position);
        CheckoutItem.RecommendationsItem item = element instanceof CheckoutItem.RecommendationsItem ? (CheckoutItem.RecommendationsItem) element : null;
        if (item != null) {
            // Clearing first makes this a replace rather than an append, so a row with 2
            // recommendations seen after one with 5 leaves exactly 2 entries.
            this.items.clear();
            this.items.addAll(item.getRecommendations());
            return true;
        } else {
            return false;
        }
    }

    protected void bindItem(@NotNull List items, int position, @NotNull ViewHolder viewHolder, @NotNull List payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // isForViewType can run for other positions between matching and binding, leaving the
        // shared list with another row's data, so this row's recommendations are reloaded before
        // the holder reads them.
        updateItems(items, position);
        ((DeliveryButtonsDelegate.DeliveryButtonsViewHolder) viewHolder).bindItems();
    }

    private final class DeliveryButtonsViewHolder extends ViewHolder {
        @NotNull
        private final Lazy adapter$delegate;
        @NotNull
        private final Lazy binding$delegate;
        @NotNull
        private final RecyclerView recyclerView;

        /**
         * Both the adapter and the binding are lazy, but this constructor forces them through
         * getBinding and getAdapter, so each holder owns exactly one of each from the start.
         */
        public DeliveryButtonsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            final DeliveryButtonsDelegate.DeliveryButtonsViewHolder holder = this;
            this.adapter$delegate = LazyKt.lazy((Function0) (new Function0<DeliveryButtonsDelegate.DeliveryButtonsViewHolder.ButtonsAdapter>() {
                @NotNull
                public final DeliveryButtonsDelegate.DeliveryButtonsViewHolder.ButtonsAdapter invoke() {
                    // holder.new is required because ButtonsAdapter is an inner class of this
                    // holder and reaches the outer delegate's callbacks through it.
                    return holder.new ButtonsAdapter();
                }
            }));
            this.binding$delegate = LazyKt.lazy((Function0) (new Function0<ListContainerBinding2>() {
                @NotNull
                public final ListContainerBinding2 invoke() {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // Binds to the already inflated itemView instead of inflating a second view.
                    return (ListContainerBinding2) BindingInflater.bind(Reflection.getOrCreateKotlinClass(ListContainerBinding2.class), itemView);
                }
            }));
            RecyclerView list = this.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(list, "recyclerView");
            this.recyclerView = list;
            // Horizontal and not reversed, so buttons run in list order from the start edge.
            this.recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false)));
            // Declares that adapter content changes do not alter the list's own size.
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setAdapter(this.getAdapter());
            DividerItemDecoration decoration = new DividerItemDecoration(this.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL);
            Context context = this.recyclerView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Drawable drawable = AndroidUtilsKt.getDrawable(context, 2131230953);
            // Throws if the drawable lookup returns null, because setDrawable needs a non-null
            // divider.
            Intrinsics.checkNotNull(drawable);
            decoration.setDrawable(drawable);
            this.recyclerView.addItemDecoration((RecyclerView.ItemDecoration) decoration);
        }

        private final DeliveryButtonsDelegate.DeliveryButtonsViewHolder.ButtonsAdapter getAdapter() {
            return (DeliveryButtonsDelegate.DeliveryButtonsViewHolder.ButtonsAdapter) this.adapter$delegate.getValue();
        }

        private final ListContainerBinding2 getBinding() {
            return (ListContainerBinding2) this.binding$delegate.getValue();
        }

        /**
         * Reads the outer delegate's shared list, so it must run after updateItems has loaded this
         * row's recommendations, which bindItem ensures.
         */
        public final void bindItems() {
            this.getAdapter().submitItems(DeliveryButtonsDelegate.this.items);
        }

        /**
         * Inner list adapter whose only delegate is a RecommendationAdapter; it keeps its own
         * items list, separate from the outer shared one.
         */
        private final class ButtonsAdapter extends ListDelegationAdapter {
            public ButtonsAdapter() {
                this.items = new ArrayList<>();
                final DeliveryButtonsDelegate delegate = DeliveryButtonsDelegate.this;
                // Wraps the delegate's add callback as a function for RecommendationAdapter. The
                // delete wrapper below does the same through the outer instance, which is the same
                // object.
                Function0 addListener = (Function0) (new Function0() {

                    public final Unit invoke() {
                        delegate.clickAddBtnListener.invoke();
                        return Unit.INSTANCE;
                    }
                });
                Function0 deleteListener = (Function0) (new Function0() {

                    public final Unit invoke() {
                        DeliveryButtonsDelegate.this.clickDelBtnListener.invoke();
                        return Unit.INSTANCE;
                    }
                });
                this.delegatesManager.addDelegate((AdapterDelegate) (new RecommendationAdapter(addListener, deleteListener)));
            }

            /**
             * Copies the entries into the adapter's own list, so later changes to the outer shared
             * list show only after the next submit. It then redraws every entry.
             */
            public final void submitItems(@NotNull List recommendations) {
                Intrinsics.checkNotNullParameter(recommendations, "recommendations");
                ((List) this.items).clear();
                ((List) this.items).addAll((Collection) recommendations);
                this.notifyDataSetChanged();
            }
        }
    }
}
