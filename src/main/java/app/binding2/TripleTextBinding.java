/*
 * Wraps the triple_text layout, rooted in a LinearLayout, exposing three text views as typed
 * fields. bind looks up top_text, middle_text and bottom_text in that order and builds the binding
 * only when all three are found, otherwise throwing with the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class TripleTextBinding implements ViewBinding {
    /**
     * firstText, secondText and thirdText come from R.id.top_text, R.id.middle_text and
     * R.id.bottom_text respectively.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * All three text parameters share a type, so the compiler would not catch swapped arguments;
     * the call in bind passes them in lookup order.
     */
    private TripleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull View rootView) {
        int id;
        // With top_text present but middle_text missing, id is R.id.middle_text when the block
        // ends, so that is the name in the exception.
        missingId: {
            id = R.id.top_text;
            TextView firstText = ViewFinder.findView(rootView, id);
            if (firstText != null) {
                id = R.id.middle_text;
                TextView secondText = ViewFinder.findView(rootView, id);
                if (secondText != null) {
                    id = R.id.bottom_text;
                    TextView thirdText = ViewFinder.findView(rootView, id);
                    if (thirdText != null) {
                        return new TripleTextBinding((LinearLayout) rootView, firstText, secondText, thirdText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; attachToParent
        // true needs a non-null parent for the add below.
        View root = inflater.inflate(R.layout.triple_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
