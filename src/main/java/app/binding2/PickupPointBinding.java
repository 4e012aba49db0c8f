/*
 * Binds a bar layout with title, subtitle, price and date texts, a map container, an address view
 * and a progress bar. bind resolves each child by id from the root and hands them to the private
 * constructor, which stores a few of them again under second field names. The root
 * ConstraintLayout doubles as contentLayout and cartInfoLayout, and one address view backs three
 * fields. SwipeListBinding calls this bind on its included header, so a missing view here fails
 * that screen's binding too.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaPickupPointAddress;
import util.ViewFinder;

public final class PickupPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as pickupPointAddress and pickupPointAddressView.
     */
    @NonNull
    public final EdaPickupPointAddress address;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private PickupPointBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView priceView, @NonNull TextView dateView,
            @NonNull FrameLayout mapContainer, @NonNull EdaPickupPointAddress address,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.dateView = dateView;
        this.mapContainer = mapContainer;
        this.address = address;
        this.progressBar = progressBar;
        // The cart bar's names: the bar itself and its pickup-point picker.
        this.cartInfoLayout = contentLayout;
        // Two more fields hold the address view, so a listener set through any of the three names
        // lands on the same view.
        this.pickupPointAddress = address;
        this.pickupPointAddressView = address;
    }

    /**
     * Equal to contentLayout and, through bind, to the root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout cartInfoLayout;

    @NonNull
    public final EdaPickupPointAddress pickupPointAddress;

    @NonNull
    public final EdaPickupPointAddress pickupPointAddressView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickupPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickupPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the code below so the call returns the bar's own root; a true
        // attachToParent with a null parent throws on addView.
        View root = inflater.inflate(2131558548, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickupPointBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        // Lookups go title, subtitle, price, date, map, address, progress, and the first null
        // fixes the reported id.
        missingId: {
            id = 2131361993;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131361994;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root doubles as contentLayout. There is no lookup, so nothing is checked beyond
            // the cast.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131361997;
            TextView priceView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = 2131361998;
            TextView dateView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = 2131361999;
            FrameLayout mapContainer = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = 2131362280;
            // A view found at this id that is not the custom address class fails with
            // ClassCastException before the null test.
            EdaPickupPointAddress address = (EdaPickupPointAddress) ViewFinder.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = 2131362541;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new PickupPointBinding((ConstraintLayout) rootView, titleView, subtitleView,
                    contentLayout, priceView, dateView, mapContainer, address, progressBar);
        }
        // The message names the resource of the id left from the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
