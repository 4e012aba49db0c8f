/*
 * Wraps the detail_screen layout, whose root is a ConstraintLayout, in typed final fields for 27
 * child views. bind checks 27 ids one after another in a fixed order and builds the binding only
 * when every one is found; otherwise it throws naming the first id that was missing. The
 * constructor also copies ten of those views into a second set of fields, so each of those ten
 * views can be reached by two names that refer to the same object. Both inflate overloads inflate
 * the layout and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.rallevel.eda.R;

import util.ViewFinder;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Looked up first in bind from R.id.title_text, so when it is absent bind fails on title_text
     * whatever else is missing.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Bound from R.id.first_row and also stored as orderSumLayout; both fields hold the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout firstRow;

    /**
     * From R.id.second_row; the constructor stores the same object in deliveryPriceLayout.
     */
    @NonNull
    public final LinearLayout secondRow;

    /**
     * From R.id.third_row; unlike the rows around it, it gets no second field name in the
     * constructor.
     */
    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView statusText;

    /**
     * From R.id.fourth_row; the same object is also stored as discountLayout.
     */
    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final TextView noteText;

    /**
     * From R.id.fifth_row; the same object is also stored as callAndRepeatButtonsGroup.
     */
    @NonNull
    public final LinearLayout fifthRow;

    /**
     * From R.id.caption_text; the same TextView is also stored as orderPriceTextView.
     */
    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    /**
     * From R.id.sixth_row, the thirteenth id checked; it has no second field name.
     */
    @NonNull
    public final LinearLayout sixthRow;

    /**
     * The three dividers are plain View references looked up from R.id.divider1, R.id.divider2 and
     * R.id.divider3; divider1 and divider3 are also stored as line1 and line3, while divider2 has
     * no second name.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    /**
     * Comes from R.id.detail_list, not an id named after the field, so look for detail_list in the
     * layout when changing this view.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView labelText;

    /**
     * From R.id.hint_text; the same TextView is also stored as discountNoteTextView.
     */
    @NonNull
    public final TextView hintText;

    /**
     * From R.id.bottom_row; the same object is also stored as bottomButtonLayout.
     */
    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final TextView amountText;

    /**
     * From R.id.progress_bar; the same object is also stored as progressViewLayout.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Comes from R.id.detail_frame rather than an id matching the field name.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Comes from R.id.detail_content_row rather than an id matching the field name.
     */
    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * From R.id.header_text, the last id bind checks; it is reported missing only when all 26
     * lookups before it succeeded.
     */
    @NonNull
    public final TextView headerText;

    /**
     * The ConstraintLayout passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and many share a type, such as the eleven TextViews and eight
     * LinearLayouts, so swapping two same-typed arguments here or in the call from bind would
     * still compile and bind a field to the wrong view.
     */
    private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView valueText,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow, @NonNull TextView statusText,
            @NonNull LinearLayout fourthRow, @NonNull TextView noteText,
            @NonNull LinearLayout fifthRow, @NonNull TextView captionText,
            @NonNull TextView footerText, @NonNull LinearLayout sixthRow,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull RecyclerView itemList, @NonNull TextView labelText, @NonNull TextView hintText,
            @NonNull LinearLayout bottomRow, @NonNull TextView amountText,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout frameContainer,
            @NonNull LinearLayout contentRow, @NonNull NestedScrollView scrollView,
            @NonNull Toolbar toolbar, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.statusText = statusText;
        this.fourthRow = fourthRow;
        this.noteText = noteText;
        this.fifthRow = fifthRow;
        this.captionText = captionText;
        this.footerText = footerText;
        this.sixthRow = sixthRow;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.itemList = itemList;
        this.labelText = labelText;
        this.hintText = hintText;
        this.bottomRow = bottomRow;
        this.amountText = amountText;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.contentRow = contentRow;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.headerText = headerText;
        // The order screen's names for these views.
        this.orderSumLayout = firstRow;
        this.deliveryPriceLayout = secondRow;
        this.discountLayout = fourthRow;
        this.callAndRepeatButtonsGroup = fifthRow;
        this.bottomButtonLayout = bottomRow;
        this.line1 = divider1;
        this.line3 = divider3;
        this.orderPriceTextView = captionText;
        this.discountNoteTextView = hintText;
        this.progressViewLayout = progressBar;
    }

    /**
     * Same object as firstRow. Like the other nine fields declared after the constructor it is
     * final, so the constructor must assign it exactly once for the class to compile.
     */
    @NonNull
    public final LinearLayout orderSumLayout;

    /**
     * Same LinearLayout as secondRow.
     */
    @NonNull
    public final LinearLayout deliveryPriceLayout;

    /**
     * Same LinearLayout as fourthRow.
     */
    @NonNull
    public final LinearLayout discountLayout;

    /**
     * Same LinearLayout as fifthRow.
     */
    @NonNull
    public final LinearLayout callAndRepeatButtonsGroup;

    /**
     * Same LinearLayout as bottomRow.
     */
    @NonNull
    public final LinearLayout bottomButtonLayout;

    /**
     * Same View as divider1.
     */
    @NonNull
    public final View line1;

    /**
     * Same View as divider3; no field gives divider2 a second name.
     */
    @NonNull
    public final View line3;

    /**
     * Same TextView as captionText.
     */
    @NonNull
    public final TextView orderPriceTextView;

    /**
     * Same TextView as hintText.
     */
    @NonNull
    public final TextView discountNoteTextView;

    /**
     * Same ProgressBar object as progressBar.
     */
    @NonNull
    public final ProgressBar progressViewLayout;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when the chain stops at a null result, it holds the
        // id that was not found. Example: if the first 16 lookups succeed and R.id.detail_list
        // comes back null, control drops out of every enclosing if with id still R.id.detail_list.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewFinder.findView(rootView, id);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = ViewFinder.findView(rootView, id);
                if (subtitleText != null) {
                    id = R.id.value_text;
                    TextView valueText = ViewFinder.findView(rootView, id);
                    if (valueText != null) {
                        id = R.id.first_row;
                        LinearLayout firstRow = ViewFinder.findView(rootView, id);
                        if (firstRow != null) {
                            id = R.id.second_row;
                            LinearLayout secondRow = ViewFinder.findView(rootView, id);
                            if (secondRow != null) {
                                id = R.id.third_row;
                                LinearLayout thirdRow = ViewFinder.findView(rootView, id);
                                if (thirdRow != null) {
                                    id = R.id.status_text;
                                    TextView statusText = ViewFinder.findView(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.fourth_row;
                                        LinearLayout fourthRow = ViewFinder.findView(rootView, id);
                                        if (fourthRow != null) {
                                            id = R.id.note_text;
                                            TextView noteText = ViewFinder.findView(rootView, id);
                                            if (noteText != null) {
                                                id = R.id.fifth_row;
                                                LinearLayout fifthRow = ViewFinder.findView(rootView, id);
                                                if (fifthRow != null) {
                                                    id = R.id.caption_text;
                                                    TextView captionText = ViewFinder.findView(rootView, id);
                                                    if (captionText != null) {
                                                        id = R.id.footer_text;
                                                        TextView footerText = ViewFinder.findView(rootView, id);
                                                        if (footerText != null) {
                                                            id = R.id.sixth_row;
                                                            LinearLayout sixthRow = ViewFinder.findView(rootView, id);
                                                            if (sixthRow != null) {
                                                                id = R.id.divider1;
                                                                View divider1 = ViewFinder.findView(rootView, id);
                                                                if (divider1 != null) {
                                                                    id = R.id.divider2;
                                                                    View divider2 = ViewFinder.findView(rootView, id);
                                                                    if (divider2 != null) {
                                                                        id = R.id.divider3;
                                                                        View divider3 = ViewFinder.findView(rootView, id);
                                                                        if (divider3 != null) {
                                                                            id = R.id.detail_list;
                                                                            RecyclerView itemList = ViewFinder.findView(rootView, id);
                                                                            if (itemList != null) {
                                                                                id = R.id.label_text;
                                                                                TextView labelText = ViewFinder.findView(rootView, id);
                                                                                if (labelText != null) {
                                                                                    id = R.id.hint_text;
                                                                                    TextView hintText = ViewFinder.findView(rootView, id);
                                                                                    if (hintText != null) {
                                                                                        id = R.id.bottom_row;
                                                                                        LinearLayout bottomRow = ViewFinder.findView(rootView, id);
                                                                                        if (bottomRow != null) {
                                                                                            id = R.id.amount_text;
                                                                                            TextView amountText = ViewFinder.findView(rootView, id);
                                                                                            if (amountText != null) {
                                                                                                id = R.id.progress_bar;
                                                                                                ProgressBar progressBar = ViewFinder.findView(rootView, id);
                                                                                                if (progressBar != null) {
                                                                                                    id = R.id.detail_frame;
                                                                                                    FrameLayout frameContainer = ViewFinder.findView(rootView, id);
                                                                                                    if (frameContainer != null) {
                                                                                                        id = R.id.detail_content_row;
                                                                                                        LinearLayout contentRow = ViewFinder.findView(rootView, id);
                                                                                                        if (contentRow != null) {
                                                                                                            id = R.id.scroll_view;
                                                                                                            NestedScrollView scrollView = ViewFinder.findView(rootView, id);
                                                                                                            if (scrollView != null) {
                                                                                                                id = R.id.toolbar;
                                                                                                                Toolbar toolbar = ViewFinder.findView(rootView, id);
                                                                                                                if (toolbar != null) {
                                                                                                                    id = R.id.header_text;
                                                                                                                    TextView headerText = ViewFinder.findView(rootView, id);
                                                                                                                    if (headerText != null) {
                                                                                                                        // Reached only when all 27 lookups returned
                                                                                                                        // non-null; the root is cast to ConstraintLayout
                                                                                                                        // after them, so a missing child is reported ahead
                                                                                                                        // of a wrong root type.
                                                                                                                        return new DetailScreenBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText, firstRow, secondRow, thirdRow, statusText, fourthRow, noteText, fifthRow, captionText, footerText, sixthRow, divider1, divider2, divider3, itemList, labelText, hintText, bottomRow, amountText, progressBar, frameContainer, contentRow, scrollView, toolbar, headerText);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so in the example above the message
        // ends in id/detail_list. When two views are missing, only the one earlier in the chain is
        // named, for instance hint_text before toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
        // params from, and the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the add happens below, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
