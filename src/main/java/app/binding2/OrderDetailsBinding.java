/*
 * Binds a layout made of an icon, several text views, a linear details section and a relative
 * footer, giving each a typed final field. Callers go through inflate, which creates the tree and
 * optionally attaches it, or call bind directly when the views already exist. bind looks up nine
 * children by id in a fixed order and returns a binding only when all of them were found.
 * Otherwise it throws a NullPointerException naming the first absent one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class OrderDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView valueView;

    /**
     * The parameter order matches the lookups in bind, which is how the call there lines the
     * values up.
     */
    private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconView, @NonNull TextView titleView,
            @NonNull LinearLayout detailsLayout, @NonNull TextView labelView,
            @NonNull TextView valueView, @NonNull TextView statusView,
            @NonNull TextView actionView, @NonNull RelativeLayout footerLayout,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailsLayout = detailsLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.statusView = statusView;
        this.actionView = actionView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachment off returns the layout root itself; the manual addView then
        // attaches it, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(2131558475, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailsBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        // The labelled block lets every failed lookup share one throw. id is reassigned before
        // each lookup, so it always names the view last tried.
        missingId: {
            id = 2131361931;
            ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131361983;
            TextView titleView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131361984;
            // The cast runs before the null check. A null passes the cast, but a view of the wrong
            // class found at this id throws ClassCastException here, before the null test.
            LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = 2131362251;
            TextView labelView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131362509;
            TextView valueView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131362512;
            TextView statusView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = 2131362563;
            TextView actionView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = 2131362730;
            RelativeLayout footerLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131362732;
            TextView footerText = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This is reached only when all nine children were found, and the root must be a
            // ConstraintLayout.
            return new OrderDetailsBinding((ConstraintLayout) rootView, iconView, titleView,
                    detailsLayout, labelView, valueView, statusView, actionView, footerLayout,
                    footerText);
        }
        // If no resource has this id, getResourceName throws Resources.NotFoundException, which
        // replaces the missing-view exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
