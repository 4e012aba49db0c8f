/*
 * Wraps a card layout and holds typed references to its title, subtitle and icon views, each
 * resolved once by id so callers need not search the view tree again. Both inflate overloads end
 * in bind, which looks up each child and either returns a filled binding or throws, naming the
 * first id it could not find. The root itself serves as contentLayout and emptyLayout, so those
 * two fields and getRoot all return one object. Other bindings in this package call bind on an
 * included header view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class CardItemBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    private CardItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull ImageView iconView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        // The empty state's container (EmptyStateView fills it)
        this.emptyLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the inflated layout itself rather
        // than the parent. The parent still supplies layout params, and attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(2131558552, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        // Lookups run in field order, so when both the title and the icon are absent the message
        // names the title's id.
        missingId: {
            id = 2131362157;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362158;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // There is no lookup here: the root must itself be a ConstraintLayout, or the cast
            // throws ClassCastException instead of the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131362161;
            TextView subtitleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            return new CardItemBinding2((ConstraintLayout) rootView, titleView, iconView,
                    contentLayout, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
