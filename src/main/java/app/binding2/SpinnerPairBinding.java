/*
 * Wraps the spinner_pair layout, rooted in a LinearLayout, exposing its two spinners as typed
 * fields. bind looks up first_spinner and then second_spinner and builds the binding only when
 * both are found, otherwise throwing with the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import ru.rallevel.eda.ui.global.views.EdaSpinner;
import util.ViewFinder;

public final class SpinnerPairBinding implements ViewBinding {
    /**
     * Holds the view found at R.id.first_spinner, passed in as the constructor's firstSpinner.
     */
    @NonNull
    public final EdaSpinner workTimeSpinner;

    /**
     * Holds the view found at R.id.second_spinner; the two spinners share a type, so swapping the
     * constructor arguments would compile and cross the fields.
     */
    @NonNull
    public final EdaSpinner sortSpinner;

    @NonNull
    private final LinearLayout rootView;

    private SpinnerPairBinding(@NonNull LinearLayout rootView, @NonNull EdaSpinner firstSpinner,
            @NonNull EdaSpinner secondSpinner) {
        this.rootView = rootView;
        this.workTimeSpinner = firstSpinner;
        this.sortSpinner = secondSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerPairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_spinner;
            EdaSpinner firstSpinner = ViewFinder.findView(rootView, id);
            if (firstSpinner != null) {
                id = R.id.second_spinner;
                EdaSpinner secondSpinner = ViewFinder.findView(rootView, id);
                if (secondSpinner != null) {
                    return new SpinnerPairBinding((LinearLayout) rootView, firstSpinner, secondSpinner);
                }
            }
        }
        // id is R.id.first_spinner when the first lookup failed, otherwise R.id.second_spinner;
        // the first missing id is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SpinnerPairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
