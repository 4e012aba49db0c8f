/*
 * Renders a checkout row for other payment methods as a vertical list of payments, showing a
 * placeholder body instead when no payment is selected. When the adapter asks whether a row is
 * handled, updateItems checks for a CheckoutItem.OtherPaymentItem and copies its payments into the
 * delegate's single items list, shared by all holders. The holder's updateVisibility reads that
 * list to choose between the body and the list, pushes it into an inner adapter, and makes a tap
 * on the body reveal the list. A tap on a payment passes that PaymentItem to the constructor's
 * callback.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import org.jetbrains.annotations.NotNull;

import ru.rallevel.eda.entity.PaymentItem;

import app.viewbinding.BindingInflater;

import app.binding2.RecyclerListBinding;
import app.mapper.AndroidUtilsKt;

public final class PaymentMethodsDelegate extends AdapterDelegate {
    /**
     * Receives the PaymentItem tapped in any row's inner list.
     */
    @NotNull
    private final Function1<? super PaymentItem, Unit> clickListener;
    /**
     * Payments of the last matched row, shared by every holder; replaced on each successful match
     * and kept as is otherwise.
     */
    private final List<PaymentItem> items;

    public PaymentMethodsDelegate(@NotNull Function1<? super PaymentItem, Unit> clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
    }

    @Override
    public boolean isForViewType(Object items, int position) {
        // The adapter hands over its whole item list as Object; a match also replaces the shared
        // payments as a side effect.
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
        return (ViewHolder) (new PaymentMethodsDelegate.PaymentMethodsViewHolder(AndroidUtilsKt.inflateLayout(parent, 2131558529, false)));
    }

    // Matches the payments item and keeps a copy of its payments for binding.
    protected boolean updateItems(@NotNull List items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        Object element = items.get(position);
        CheckoutItem.OtherPaymentItem item = element instanceof CheckoutItem.OtherPaymentItem ? (CheckoutItem.OtherPaymentItem) element : null;
        if (item != null) {
            // Clear then add, so the list holds exactly the current row's payments; an empty
            // payments list leaves it empty.
            this.items.clear();
            this.items.addAll(item.getPayments());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Binding uses the payments stored by the latest matching updateItems call; position and
     * payloads are only null-checked.
     */
    protected void bindItem(@NotNull List items, int position, @NotNull ViewHolder viewHolder, @NotNull List payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ((PaymentMethodsDelegate.PaymentMethodsViewHolder) viewHolder).updateVisibility();
    }

    private final class PaymentMethodsViewHolder extends ViewHolder {
        @NotNull
        private final Lazy adapter$delegate;
        @NotNull
        private final Lazy binding$delegate;
        @NotNull
        private final RecyclerView recyclerView;

        /**
         * Reading the binding and adapter here forces both lazy values, so the list is configured
         * once per holder.
         */
        public PaymentMethodsViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            final PaymentMethodsDelegate.PaymentMethodsViewHolder holder = this;
            this.adapter$delegate = LazyKt.lazy((Function0) (new Function0() {
                @NotNull
                public final PaymentMethodsDelegate.PaymentMethodsViewHolder.RecommendationsAdapter invoke() {
                    return holder.new RecommendationsAdapter();
                }
            }));
            this.binding$delegate = LazyKt.lazy((Function0) (new Function0() {

                @NotNull
                public final RecyclerListBinding invoke() {
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    return (RecyclerListBinding) BindingInflater.bind(Reflection.getOrCreateKotlinClass(RecyclerListBinding.class), itemView);
                }
            }));
            RecyclerView list = this.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(list, "recyclerView");
            this.recyclerView = list;
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            this.recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(this.recyclerView.getContext(), 1, false)));
            this.recyclerView.setHasFixedSize(true);
            this.recyclerView.setAdapter(this.getAdapter());
        }

        private final PaymentMethodsDelegate.PaymentMethodsViewHolder.RecommendationsAdapter getAdapter() {
            return (PaymentMethodsDelegate.PaymentMethodsViewHolder.RecommendationsAdapter) this.adapter$delegate.getValue();
        }

        private final RecyclerListBinding getBinding() {
            return (RecyclerListBinding) this.binding$delegate.getValue();
        }

        public final void updateVisibility() {
            // Any selected payment is enough. For example, payments [A unselected, B selected]
            // give true, while an empty or all-unselected list gives false.
            boolean hasSelected = false;
            for (PaymentItem item : PaymentMethodsDelegate.this.items) {
                if (item.is_selected()) {
                    hasSelected = true;
                }
            }

            FrameLayout textView = this.getBinding().body;
            Intrinsics.checkNotNullExpressionValue(textView, "otherPaymentMethodTextView");
            // Exactly one of the two views is visible: the body when nothing is selected, the list
            // otherwise.
            AndroidUtilsKt.setVisible(textView, !hasSelected);
            RecyclerView list = this.getBinding().recyclerView;
            Intrinsics.checkNotNullExpressionValue(list, "recyclerView");
            AndroidUtilsKt.setVisible(list, hasSelected);
            // Submitted whatever the visibility, so the list is already filled when the body is
            // tapped.
            this.getAdapter().submitItems(PaymentMethodsDelegate.this.items);
            // Tapping the placeholder text reveals the payment list.
            this.getBinding().body.setOnClickListener(clicked -> {
                // The reveal lasts until the next bind, which sets a new listener and recomputes
                // visibility from the selection.
                FrameLayout otherPaymentMethodTextView = this.getBinding().body;
                Intrinsics.checkNotNullExpressionValue(otherPaymentMethodTextView, "otherPaymentMethodTextView");
                AndroidUtilsKt.setVisible(otherPaymentMethodTextView, false);
                RecyclerView paymentList = this.getBinding().recyclerView;
                Intrinsics.checkNotNullExpressionValue(paymentList, "recyclerView");
                AndroidUtilsKt.setVisible(paymentList, true);
            });
        }

        /**
         * Inner adapter with a single PaymentAdapter delegate and its own items list.
         */
        private final class RecommendationsAdapter extends ListDelegationAdapter {
            public RecommendationsAdapter() {
                this.items = new ArrayList<>();
                // Forwards each tapped PaymentItem unchanged to the delegate's clickListener.
                Function1<PaymentItem, Unit> listener = it -> {
                    Intrinsics.checkNotNullParameter(it, "it");
                    PaymentMethodsDelegate.this.clickListener.invoke(it);
                    return Unit.INSTANCE;
                };
                this.delegatesManager.addDelegate((AdapterDelegate) (new PaymentAdapter(listener)));
            }

            /**
             * Copies the entries into the adapter's own list and redraws all rows, so later edits
             * to the shared list show only after the next submit.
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
