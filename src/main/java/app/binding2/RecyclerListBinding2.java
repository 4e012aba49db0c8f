/*
 * Wraps the recycler_list2 layout, rooted in a LinearLayout, exposing a container row, a
 * RecyclerView and a text view as typed fields. bind checks list_container, recycler_list and
 * empty_text in that order and builds the binding only when all three are found; otherwise it
 * throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout listContainer;

    /**
     * Comes from R.id.recycler_list, not an id matching the field name.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    private final LinearLayout rootView;

    private RecyclerListBinding2(@NonNull LinearLayout rootView,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView itemList,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // If list_container is found but recycler_list is not, id remains R.id.recycler_list and
        // the exception names it, whether or not empty_text exists.
        int id;
        missingId: {
            id = R.id.list_container;
            LinearLayout listContainer = ViewFinder.findView(rootView, id);
            if (listContainer != null) {
                id = R.id.recycler_list;
                RecyclerView itemList = ViewFinder.findView(rootView, id);
                if (itemList != null) {
                    id = R.id.empty_text;
                    TextView emptyText = ViewFinder.findView(rootView, id);
                    if (emptyText != null) {
                        // The root is cast to LinearLayout after the three lookups, so a missing
                        // child is reported before a wrong root type.
                        return new RecyclerListBinding2((LinearLayout) rootView, listContainer, itemList, emptyText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.recycler_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
