/*
 * Binds a screen layout with a toolbar, two lists, a progress bar, text fields and two included
 * blocks, and exposes each as a typed field. bind looks up every child in a fixed order. For each
 * included block it finds the container view and then calls that block's own bind, so the inner
 * views are checked too. The constructor also stores several views in extra fields under a second
 * set of names. The constructor is private, so every instance comes from inflate or bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import databinding.OrderInfoBinding;
import util.ViewFinder;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final FrameLayout bottomFrame;

    /**
     * A nested binding for the included header; its views are reached as headerBlock.titleView and
     * so on, not as fields of this class.
     */
    @NonNull
    public final CardItemBinding2 headerBlock;

    @NonNull
    public final OrderInfoBinding infoBlock;

    @NonNull
    public final TextView countView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final TextView emptyView;

    /**
     * Unlike in the card binding, this is a child found by id, not the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in lookup order. Field declaration order differs, which Java allows because
     * each final field is assigned exactly once here.
     */
    private MainScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView titleView, @NonNull FrameLayout containerFrame,
            @NonNull RecyclerView recyclerView, @NonNull TextView subtitleView,
            @NonNull ConstraintLayout contentLayout, @NonNull CardItemBinding2 headerBlock,
            @NonNull OrderInfoBinding infoBlock, @NonNull TextView statusView,
            @NonNull TextView countView, @NonNull LinearLayout listLayout,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout bottomFrame,
            @NonNull RecyclerView itemList, @NonNull TextView emptyView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.containerFrame = containerFrame;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.headerBlock = headerBlock;
        this.infoBlock = infoBlock;
        this.statusView = statusView;
        this.countView = countView;
        this.listLayout = listLayout;
        this.progressBar = progressBar;
        this.bottomFrame = bottomFrame;
        this.itemList = itemList;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        // The cart screen's names for these views.
        this.recommendationsRecyclerView = itemList;
        this.priceInfoLayout = listLayout;
        this.discountText = titleView;
        this.orderDiscountText = subtitleView;
        this.layoutDiscountInfo = bottomFrame;
        this.amountWithoutText = countView;
        this.progressViewLayout = progressBar;
    }

    /**
     * These fields are declared after the constructor but are still final and assigned only there.
     */
    @NonNull
    public final RecyclerView recommendationsRecyclerView;

    @NonNull
    public final LinearLayout priceInfoLayout;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView orderDiscountText;

    @NonNull
    public final FrameLayout layoutDiscountInfo;

    @NonNull
    public final TextView amountWithoutText;

    /**
     * Refers to the same ProgressBar as progressBar.
     */
    @NonNull
    public final ProgressBar progressViewLayout;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the screen's RelativeLayout and bind can cast
        // it. Adding it to parent afterwards has the same effect as attaching, provided parent is
        // non-null.
        View root = inflater.inflate(2131558476, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        // When several views are absent, only the first in this order is reported; a missing
        // toolbar is named only if every earlier view was found.
        missingId: {
            id = 2131361910;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131361996;
            FrameLayout containerFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (containerFrame == null) {
                break missingId;
            }

            id = 2131362000;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362123;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131362275;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362277;
            View headerBlock = ViewFinder.findChildViewById(rootView, id);
            if (headerBlock == null) {
                break missingId;
            }
            // Binding the header checks its own children. If one is missing, the exception from
            // CardItemBinding2.bind propagates and names that inner id, not this method's id. The
            // header view must also be a ConstraintLayout, because that bind casts it.
            CardItemBinding2 binding_headerBlock = CardItemBinding2.bind(headerBlock);

            id = 2131362279;
            View infoBlock = ViewFinder.findChildViewById(rootView, id);
            if (infoBlock == null) {
                break missingId;
            }
            // The same holds for the info block: a failure inside OrderInfoBinding.bind surfaces
            // from here unchanged.
            OrderInfoBinding binding_infoBlock = OrderInfoBinding.bind(infoBlock);

            id = 2131362457;
            TextView statusView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131362462;
            TextView countView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = 2131362531;
            LinearLayout listLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = 2131362541;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362543;
            FrameLayout bottomFrame = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = 2131362555;
            RecyclerView itemList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = 2131362672;
            TextView emptyView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = 2131362730;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every lookup has succeeded, so a
            // wrong root type shows up as ClassCastException rather than as the missing-view
            // message.
            return new MainScreenBinding((RelativeLayout) rootView, titleView, containerFrame,
                    recyclerView, subtitleView, contentLayout, binding_headerBlock,
                    binding_infoBlock, statusView, countView, listLayout, progressBar, bottomFrame,
                    itemList, emptyView, toolbar);
        }
        // getResourceName turns the saved id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
