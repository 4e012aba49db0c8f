/*
 * Wraps the frame layout, whose root is itself the FrameLayout exposed as content, so bind
 * performs no child lookups and checks only for a null root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

public final class FrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout content;

    @NonNull
    private final FrameLayout rootView;

    private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // This explicit check stands in for the missing-id error the other bindings use; a null
        // root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // content and getRoot() return the same object; a root of another type fails with
        // ClassCastException.
        FrameLayout content = (FrameLayout) rootView;
        return new FrameBinding((FrameLayout) rootView, content);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
