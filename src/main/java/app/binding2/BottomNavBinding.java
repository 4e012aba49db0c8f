/*
 * Wraps the bottom_nav layout, whose root is a LinearLayout, so callers reach its bottom
 * navigation view, frame container and content row through typed final fields. bind checks the
 * three ids in a fixed order and builds the binding only when all are found; otherwise it throws
 * naming the first missing id. Both inflate overloads inflate the layout and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import util.ViewFinder;

public final class BottomNavBinding implements ViewBinding {
    @NonNull
    public final AHBottomNavigation bottomNavigation;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    private final LinearLayout rootView;

    private BottomNavBinding(@NonNull LinearLayout rootView,
            @NonNull AHBottomNavigation bottomNavigation, @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout contentRow) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.frameContainer = frameContainer;
        this.contentRow = contentRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a result is null and the nested ifs end, it holds the id
        // that was not found. Example: if bottom_navigation is found but frame_container is not,
        // id is still R.id.frame_container when the message is built.
        int id;
        missingId: {
            id = R.id.bottom_navigation;
            AHBottomNavigation bottomNavigation = ViewFinder.findView(rootView, id);
            if (bottomNavigation != null) {
                id = R.id.frame_container;
                FrameLayout frameContainer = ViewFinder.findView(rootView, id);
                if (frameContainer != null) {
                    id = R.id.content_row;
                    LinearLayout contentRow = ViewFinder.findView(rootView, id);
                    if (contentRow != null) {
                        // The root is cast to LinearLayout only after all three lookups succeed,
                        // so a missing child is reported before a wrong root type would raise
                        // ClassCastException.
                        return new BottomNavBinding((LinearLayout) rootView, bottomNavigation, frameContainer, contentRow);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies the root's layout params; the add is done
        // below. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
