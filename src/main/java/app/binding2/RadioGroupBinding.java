/*
 * Wraps the radio_group layout, rooted in a CardView, exposing three radio buttons and their radio
 * group as typed fields. bind looks up first_radio, second_radio, third_radio and then
 * radio_group, building the binding only when all four are found and otherwise throwing with the
 * first missing id. Both inflate overloads inflate the layout and pass the root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioButton thirdRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    private final CardView rootView;

    private RadioGroupBinding(@NonNull CardView rootView, @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio, @NonNull RadioButton thirdRadio,
            @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioGroupBinding bind(@NonNull View rootView) {
        // Tracks the id under test; if second_radio is missing, it stays R.id.second_radio and the
        // message names that id even when third_radio and radio_group are missing too.
        int id;
        missingId: {
            id = R.id.first_radio;
            RadioButton firstRadio = ViewFinder.findView(rootView, id);
            if (firstRadio != null) {
                id = R.id.second_radio;
                RadioButton secondRadio = ViewFinder.findView(rootView, id);
                if (secondRadio != null) {
                    id = R.id.third_radio;
                    RadioButton thirdRadio = ViewFinder.findView(rootView, id);
                    if (thirdRadio != null) {
                        id = R.id.radio_group;
                        RadioGroup radioGroup = ViewFinder.findView(rootView, id);
                        if (radioGroup != null) {
                            // The cast to CardView comes after all four lookups, so a missing view
                            // is reported before a wrong root type.
                            return new RadioGroupBinding((CardView) rootView, firstRadio, secondRadio, thirdRadio, radioGroup);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params without the view being
        // added; when attachToParent is true the add happens below and parent must not be null.
        View root = inflater.inflate(R.layout.radio_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
