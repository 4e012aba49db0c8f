/*
 * Wraps the rating_list layout, rooted in a RelativeLayout, exposing four text views, a rating bar
 * and a RecyclerView as typed fields. bind looks up the six ids in the order first_text,
 * second_text, rating_bar, item_list, third_text, fourth_text and builds the binding only when
 * each is found, otherwise throwing with the first missing id. Both inflate overloads inflate the
 * layout and finish in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import ru.rallevel.eda.ui.global.views.EdaSmallRatingBar;
import util.ViewFinder;

public final class RatingListBinding implements ViewBinding {
    @NonNull
    public final EdaSmallRatingBar ratingBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Parameter order follows the lookup order in bind rather than the field order above; the four
     * TextView parameters are interchangeable to the compiler, so reordering them needs the call
     * in bind changed to match.
     */
    private RatingListBinding(@NonNull RelativeLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull EdaSmallRatingBar ratingBar,
            @NonNull RecyclerView itemList, @NonNull TextView thirdText,
            @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.ratingBar = ratingBar;
        this.itemList = itemList;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingListBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup returns null the nested ifs are left and id still holds that id; for
        // example, with item_list absent the message names item_list even if third_text and
        // fourth_text are present.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewFinder.findView(rootView, id);
            if (firstText != null) {
                id = R.id.second_text;
                TextView secondText = ViewFinder.findView(rootView, id);
                if (secondText != null) {
                    id = R.id.rating_bar;
                    EdaSmallRatingBar ratingBar = ViewFinder.findView(rootView, id);
                    if (ratingBar != null) {
                        id = R.id.item_list;
                        RecyclerView itemList = ViewFinder.findView(rootView, id);
                        if (itemList != null) {
                            id = R.id.third_text;
                            TextView thirdText = ViewFinder.findView(rootView, id);
                            if (thirdText != null) {
                                id = R.id.fourth_text;
                                TextView fourthText = ViewFinder.findView(rootView, id);
                                if (fourthText != null) {
                                    // The RelativeLayout cast runs only after all six lookups
                                    // succeed, so a missing child is reported first.
                                    return new RatingListBinding((RelativeLayout) rootView, firstText, secondText, ratingBar, itemList, thirdText, fourthText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RatingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; with
        // attachToParent true, parent must be non-null for the add below.
        View root = inflater.inflate(R.layout.rating_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
