/*
 * Drives the cart's order-info row: it obtains an OrderInfoBinding for the given container through
 * BindingInflater and, per OrderInfoState, sets the title, row background, info text,
 * pickup-address block and enabled flag, then shows a spinning loader while a delivery cost is
 * being calculated. The constructor injects the City, whose currency appears in price titles,
 * through the app's Dagger component, and wires the row click to report the state last passed to
 * showState. No binding is kept between steps; each one binds the container again. The state
 * starts as EMPTY, but the views are left as they are until showState runs.
 */
package ru.rallevel.eda.ui.main.cart;

import app.mapper.AndroidUtilsKt;
import app.mapper.PriceTimeKt;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import databinding.OrderInfoBinding;

import app.viewbinding.BindingInflater;

import ru.rallevel.eda.EdaApp;
import ru.rallevel.eda.R;
import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress;

public final class CartOrderInfoView {

    private final ViewGroup container;
    private final Resources resources;
    /**
     * Last state given to showState; the click listener reads it at click time, so a click reports
     * the current display mode, not the one at construction.
     */
    private OrderInfoState state;

    /**
     * Display modes for showState, each with its own case there; EMPTY hides the whole info
     * layout, while the others show it with different content and backgrounds.
     */
    public enum OrderInfoState {
        EMPTY,
        ERROR,
        OFFLINE,
        ORDER,
        OUT_DELIVERY_ZONE;
    }

    /**
     * Set by the Dagger inject call in the constructor and read through getCity when a price title
     * needs the currency.
     */
    @Inject
    public City city;

    public CartOrderInfoView(@NotNull ViewGroup view,
                             @NotNull Function1<? super OrderInfoState,Unit> clickListener
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        container = view;
        resources = view.getResources();
        state = OrderInfoState.EMPTY;
        // Injection has to run before any showState call that formats a price, or getCity throws.
        EdaApp.DAGGER.getAppComponent().inject(this);
        OrderInfoBinding binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
        // The lambda reads the state field on each click rather than capturing a value, so the
        // listener gets whatever showState last stored, EMPTY before the first call.
        binding.row.setOnClickListener(v -> clickListener.invoke(state));


    }

    /**
     * Throws Kotlin's uninitialized-property exception when injection left city unset; that call
     * always throws, so the return null after it is never reached.
     */
    public final City getCity() {
        City city = this.city;
        if (city != null) {
            return city;
        }
        Intrinsics.throwUninitializedPropertyAccessException("city");
        return null;
    }

    /**
     * Stores the state first so that clicks report it, then configures views in the state's case,
     * and finally starts or stops the loader. price and orderInfoText matter only in the ERROR,
     * ORDER and OUT_DELIVERY_ZONE cases; addresses decides both the title choice and whether the
     * pickup block shows. With loading true, the title ends as the calculating-cost text whatever
     * the case set.
     */
    public final void showState(
            @NotNull OrderInfoState state,
            int price,
            @Nullable String orderInfoText,
            @Nullable List addresses,
            boolean loading
    ) {

        this.state = state;

        OrderInfoBinding binding;
        switch (state) {
            // Only hides the info layout; the title, texts and address block keep whatever a
            // previous call set, and the loader step below still runs.
            case EMPTY:
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                LinearLayout orderInfoLayout = binding.orderInfoLayout;
                Intrinsics.checkNotNullExpressionValue(orderInfoLayout, "orderInfoLayout");
                AndroidUtilsKt.setVisible(orderInfoLayout, false);
                break;

            // Shown with a bottom-rounded background but disabled, so it looks like the
            // out-of-zone row yet does not take the enabled appearance.
            case ERROR:
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                LinearLayout orderInfoLayoutError = binding.orderInfoLayout;
                Intrinsics.checkNotNullExpressionValue(orderInfoLayoutError, "orderInfoLayout");
                AndroidUtilsKt.setVisible(orderInfoLayoutError, true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView titleView = binding.title;
                // A non-empty address list selects the pickup title; a null or empty list gives
                // the order-and-delivery text built from formatPrice(price) and the city's
                // currency, for example price 150 with that city's currency.
                titleView.setText(
                        (addresses != null && !addresses.isEmpty())
                        ? resources.getString(R.string.order_info_order_offline)
                        : resources.getString(R.string.order_info_order_and_delivery_price_, PriceTimeKt.formatPrice(price), getCity().getCurrency())
                );

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.row.setBackgroundResource(R.drawable.order_info_radius_bottom);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView orderInfoTextView = binding.orderInfoTextView;
                Intrinsics.checkNotNullExpressionValue(orderInfoTextView, "orderInfoTextView");
                // setTextOrHide takes the caller's orderInfoText, so a null text hides the info
                // line instead of leaving stale text.
                AndroidUtilsKt.setTextOrHide(orderInfoTextView, orderInfoText);

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                // Among the cases, only ERROR disables the layout; OFFLINE, ORDER and
                // OUT_DELIVERY_ZONE enable it.
                binding.orderInfoLayout.setEnabled(false);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                EdaPickupPointAddress layoutPickupAddress = binding.layoutPickupAddress;
                Intrinsics.checkNotNullExpressionValue(layoutPickupAddress, "layoutPickupAddress");
                // Visibility depends only on nullness, so an empty list shows an empty pickup
                // block while the title above still uses the price text.
                AndroidUtilsKt.setVisible(layoutPickupAddress, addresses != null);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.layoutPickupAddress.setAddressText(addresses);
                break;
            // Ignores price, orderInfoText and the address-based title choice: fixed offline title
            // and comment, fully rounded background, enabled layout, with the address block still
            // driven by addresses.
            case OFFLINE:
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                LinearLayout orderInfoLayoutOffline = binding.orderInfoLayout;
                Intrinsics.checkNotNullExpressionValue(orderInfoLayoutOffline, "orderInfoLayout");
                AndroidUtilsKt.setVisible(orderInfoLayoutOffline, true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.title.setText(resources.getString(R.string.order_offline));
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.row.setBackgroundResource(R.drawable.order_info_radius);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.orderInfoTextView.setText(resources.getString(R.string.order_offline_comment_));
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView orderInfoTextViewOffline2 = binding.orderInfoTextView;
                Intrinsics.checkNotNullExpressionValue(orderInfoTextViewOffline2, "orderInfoTextView");
                // The comment line is forced visible here because an earlier state may have hidden
                // it through setTextOrHide.
                AndroidUtilsKt.setVisible(orderInfoTextViewOffline2, true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.orderInfoLayout.setEnabled(true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                EdaPickupPointAddress layoutPickupAddressOffline = binding.layoutPickupAddress;
                Intrinsics.checkNotNullExpressionValue(layoutPickupAddressOffline, "layoutPickupAddress");
                AndroidUtilsKt.setVisible(layoutPickupAddressOffline, addresses != null);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.layoutPickupAddress.setAddressText(addresses);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView orderInfoTextViewOffline = binding.orderInfoTextView;
                Intrinsics.checkNotNullExpressionValue(orderInfoTextViewOffline, "orderInfoTextView");
                AndroidUtilsKt.setTextOrHide(orderInfoTextViewOffline, resources.getString(R.string.order_offline_comment_));

                break;
            // Same content rules as ERROR, but enabled and with a top-rounded background.
            case ORDER:
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                LinearLayout orderInfoLayoutOrder = binding.orderInfoLayout;
                Intrinsics.checkNotNullExpressionValue(orderInfoLayoutOrder, "orderInfoLayout");
                AndroidUtilsKt.setVisible(orderInfoLayoutOrder, true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView titleVieworder = binding.title;
                titleVieworder.setText(
                        (addresses != null && !addresses.isEmpty())
                                ? resources.getString(R.string.order_info_order_offline)
                                : resources.getString(R.string.order_info_order_and_delivery_price_, PriceTimeKt.formatPrice(price), getCity().getCurrency())
                );

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.row.setBackgroundResource(R.drawable.order_info_radius_top);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView orderInfoTextViewOrder = binding.orderInfoTextView;
                Intrinsics.checkNotNullExpressionValue(orderInfoTextViewOrder, "orderInfoTextView");
                AndroidUtilsKt.setTextOrHide(orderInfoTextViewOrder, orderInfoText);

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.orderInfoLayout.setEnabled(true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                EdaPickupPointAddress layoutPickupAddressOrder = binding.layoutPickupAddress;
                Intrinsics.checkNotNullExpressionValue(layoutPickupAddressOrder, "layoutPickupAddress");
                AndroidUtilsKt.setVisible(layoutPickupAddressOrder, addresses != null);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.layoutPickupAddress.setAddressText(addresses);
                break;
            // Same content rules as ORDER, but with a bottom-rounded background.
            case OUT_DELIVERY_ZONE:
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                LinearLayout orderInfoLayoutOutDelivery = binding.orderInfoLayout;
                Intrinsics.checkNotNullExpressionValue(orderInfoLayoutOutDelivery, "orderInfoLayout");
                AndroidUtilsKt.setVisible(orderInfoLayoutOutDelivery, true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView titleoutdelivery = binding.title;
                titleoutdelivery.setText(
                        (addresses != null && !addresses.isEmpty())
                                ? resources.getString(R.string.order_info_order_offline)
                                : resources.getString(R.string.order_info_order_and_delivery_price_, PriceTimeKt.formatPrice(price), getCity().getCurrency())
                );

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.row.setBackgroundResource(R.drawable.order_info_radius_bottom);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                TextView orderInfoTextViewOutDelivery = binding.orderInfoTextView;
                Intrinsics.checkNotNullExpressionValue(orderInfoTextViewOutDelivery, "orderInfoTextView");
                AndroidUtilsKt.setTextOrHide(orderInfoTextViewOutDelivery, orderInfoText);

                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.orderInfoLayout.setEnabled(true);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                EdaPickupPointAddress layoutPickupAddressOutDelivery = binding.layoutPickupAddress;
                Intrinsics.checkNotNullExpressionValue(layoutPickupAddressOutDelivery, "layoutPickupAddress");
                AndroidUtilsKt.setVisible(layoutPickupAddressOutDelivery, addresses != null);
                binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
                binding.layoutPickupAddress.setAddressText(addresses);
                break;
            // Any enum constant without a case above ends here with NoWhenBranchMatchedException,
            // so a new state needs its own branch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (loading) {
            // One full 0-to-360-degree turn pivoting on the icon's own center (0.5, 0.5 relative
            // to itself).
            RotateAnimation rotateAnimation = new RotateAnimation(
                    0.0f,
                    360.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            // A repeat count of -1 is Animation.INFINITE, so at 1000 ms per turn with a linear
            // interpolator the icon spins at a constant 360 degrees per second until
            // clearAnimation is called.
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setDuration(1000L);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
            // Overrides the title the state case just set, for as long as the loader runs.
            binding.title.setText(resources.getString(R.string.calculating_delivery_cost));
            binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
            binding.loaderIcon.startAnimation(rotateAnimation);
            binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
            ImageView loaderIcon = binding.loaderIcon;
            Intrinsics.checkNotNullExpressionValue(loaderIcon, "loaderIcon");
            AndroidUtilsKt.setVisible(loaderIcon, true);
            // Returns early so that hiding the loader and clearing its animation below happen only
            // when loading is false.
            return;
        }
        binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
        ImageView loaderIcon = binding.loaderIcon;
        Intrinsics.checkNotNullExpressionValue(loaderIcon, "loaderIcon");
        AndroidUtilsKt.setVisible(loaderIcon, false);
        binding = BindingInflater.bind(Reflection.getOrCreateKotlinClass(OrderInfoBinding.class), container);
        // Stops the endless rotation started by an earlier loading call, so a later loading call
        // begins from a fresh animation.
        binding.loaderIcon.clearAnimation();

    }

}
