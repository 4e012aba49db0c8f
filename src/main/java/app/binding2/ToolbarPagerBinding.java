/*
 * Wraps the toolbar_pager layout, whose LinearLayout root is exposed both as content and through
 * getRoot, together with a toolbar and a view pager. bind casts the root first, then looks up
 * toolbar and pager and builds the binding when both are found, otherwise throwing with the
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;
import androidx.viewpager.widget.ViewPager;

import util.ViewFinder;

public final class ToolbarPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ViewPager pager;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull Toolbar toolbar, @NonNull ViewPager pager) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup, so unlike the other checks here a root that is
            // not a LinearLayout fails with ClassCastException even when toolbar and pager are
            // missing; content and rootView end up as the same object.
            LinearLayout content = (LinearLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findView(rootView, id);
            if (toolbar != null) {
                id = R.id.pager;
                ViewPager pager = ViewFinder.findView(rootView, id);
                if (pager != null) {
                    return new ToolbarPagerBinding((LinearLayout) rootView, content, toolbar, pager);
                }
            }
        }
        // id is R.id.toolbar if the toolbar lookup failed, else R.id.pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
