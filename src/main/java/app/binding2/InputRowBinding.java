/*
 * Binds a row layout holding an icon, a label, an editable field and a hint, and gives callers a
 * typed field for each. inflate creates the view tree without letting the inflater attach it,
 * optionally adds it to the parent, then hands it to bind. bind resolves the children in a fixed
 * order and throws a NullPointerException naming the first id that yields no view. The root
 * ConstraintLayout is stored twice, as the private root and as inputLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ConstraintLayout inputLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView labelView;

    /**
     * Parameters come in lookup order, not field declaration order, so any reordering here has to
     * match the call in bind.
     */
    private InputRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull ConstraintLayout inputLayout,
            @NonNull TextView labelView, @NonNull EditText inputField, @NonNull TextView hintView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.inputField = inputField;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the new layout root rather than parent. parent only
        // shapes the layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(2131558551, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        missingId: {
            id = 2131362145;
            AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // inputLayout is the root cast, not a child lookup, so it cannot trigger the
            // missing-view path. A root of another type fails with ClassCastException.
            ConstraintLayout inputLayout = (ConstraintLayout) rootView;

            id = 2131362178;
            TextView labelView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131362179;
            EditText inputField = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131362180;
            TextView hintView = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            return new InputRowBinding((ConstraintLayout) rootView, iconView, inputLayout,
                    labelView, inputField, hintView);
        }
        // id still holds the value set just before the failed lookup, so the name comes from that
        // view; for example, a missing hint reports the resource name of 2131362180.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
