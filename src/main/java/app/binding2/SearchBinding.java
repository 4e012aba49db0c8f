/*
 * Binds a search screen with a toolbar, a search view, a results list, a progress bar and a header
 * card whose own views are bound through CardItemBinding2. Both inflate overloads end in bind.
 * bind checks each child in turn and throws a NullPointerException naming the first id with no
 * view, and a failure inside the header's bind surfaces unchanged.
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
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaSearchView;
import util.ViewFinder;

public final class SearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding: the card's title, subtitle and icon are reached through it, for example
     * header.titleView.
     */
    @NonNull
    public final CardItemBinding2 header;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EdaSearchView searchView;

    @NonNull
    public final Toolbar toolbar;

    private SearchBinding(@NonNull LinearLayout rootView, @NonNull CardItemBinding2 header,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull EdaSearchView searchView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching yields the LinearLayout root that bind casts. Adding it to
        // parent afterwards needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        missingId: {
            id = 2131362277;
            View header = ViewFinder.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is bound right after its lookup, so a header missing an inner view aborts
            // before the progress bar or the list are looked up.
            CardItemBinding2 binding_header = CardItemBinding2.bind(header);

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

            id = 2131362606;
            EdaSearchView searchView = (EdaSearchView) ViewFinder.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = 2131362730;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast comes after all lookups.
            return new SearchBinding((LinearLayout) rootView, binding_header, progressBar,
                    recyclerView, searchView, toolbar);
        }
        // id is left at the last value assigned, which is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
