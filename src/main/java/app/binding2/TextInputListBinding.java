/*
 * Binds a layout of a custom edit text, a list and a toolbar under a ConstraintLayout root.
 * inflate creates the tree and optionally attaches it. bind then finds the three children by id in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.rallevel.eda.ui.global.views.EdaEditText;
import util.ViewFinder;

public final class TextInputListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EdaEditText editText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    private TextInputListBinding(@NonNull ConstraintLayout rootView,
            @NonNull EdaEditText editText, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the root itself for bind to cast. The later
        // addView attaches it, and it fails when parent is null while attachToParent is true.
        View root = inflater.inflate(2131558474, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextInputListBinding bind(@NonNull View rootView) {
        // The first lookup that fails breaks out with the id of the missing view.
        int id;
        // The order is edit text, list, toolbar, so a layout missing both the list and the toolbar
        // reports the list's id.
        missingId: {
            id = 2131361892;
            EdaEditText editText = (EdaEditText) ViewFinder.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131361895;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131361898;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three views exist; the root is cast, not looked up.
            return new TextInputListBinding((ConstraintLayout) rootView, editText, recyclerView,
                    toolbar);
        }
        // The resource name comes from the id of the failed lookup and becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
