/*
 * Binds a list screen with a toolbar, a swipe-to-refresh container, a list, a progress bar and a
 * header whose views come from PickupPointBinding. bind locates and binds the header first, then
 * the remaining children, and throws a NullPointerException naming the first absent id. The
 * constructor repeats the progress bar under a second field name, so both fields point to one
 * view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class SwipeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding; its own bind requires the header view to be a ConstraintLayout and checks
     * its seven children.
     */
    @NonNull
    public final PickupPointBinding header;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    private SwipeListBinding(@NonNull LinearLayout rootView,
            @NonNull PickupPointBinding header, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        // The category screen's name for the progress bar.
        this.progressView = progressBar;
    }

    /**
     * The same ProgressBar as progressBar, so hiding one hides the other.
     */
    @NonNull
    public final ProgressBar progressView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the LinearLayout itself. The manual addView
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558477, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        missingId: {
            id = 2131362274;
            View header = ViewFinder.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Any missing view inside the header throws from PickupPointBinding.bind with the
            // header's inner id, before this method looks up its own progress bar.
            PickupPointBinding binding_header = PickupPointBinding.bind(header);

            id = 2131362541;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362558;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362676;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131362730;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and it is cast only after every lookup succeeded.
            return new SwipeListBinding((LinearLayout) rootView, binding_header, progressBar,
                    recyclerView, refreshLayout, toolbar);
        }
        // id still holds the value from the lookup that returned null, so the message names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
