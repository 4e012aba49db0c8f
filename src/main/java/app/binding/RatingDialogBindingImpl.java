/*
 * Binds the rating dialog to a RatingViewModel. The view model's ratingState value is handed whole
 * to BindingAdapters.setRatingState on the root layout, and the close and submit buttons call the
 * view model's close and submit. dirtyFlags uses 0x1 for ratingState changes, 0x4 for a new view
 * model and 0x8 for a full refresh. executeBindings takes and clears these bits, re-registers the
 * LiveData on slot 0 and applies the state. Click listeners are attached only during a full
 * refresh and look up the view model at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.generated.callback.OnClickListener;
import com.fensanix.sdk.ui.views.JivoRatingBar;

import app.adapters.BindingAdapters;
import com.fensanix.sdk.BR;
import res.ViewIds;
import app.rating.RatingViewModel;
import rating.RatingState;

public class RatingDialogBindingImpl extends RatingDialogBinding implements OnClickListener.Listener {
    /**
     * Ten views are found by id at indices 3 to 12. Indices 0 to 2 (root layout, close button,
     * submit button) come from layout tags and have their tags cleared in the constructor.
     */
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(ViewIds.subtitle, 3);
        idMap.put(ViewIds.titleText, 4);
        idMap.put(ViewIds.ratingBar, 5);
        idMap.put(ViewIds.starTwo, 6);
        idMap.put(ViewIds.starFour, 7);
        idMap.put(ViewIds.starFive, 8);
        idMap.put(ViewIds.starThree, 9);
        idMap.put(ViewIds.starOne, 10);
        idMap.put(ViewIds.messageLayout, 11);
        idMap.put(ViewIds.messageInput, 12);
    }

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    // listeners
    private final View.OnClickListener submitListener;
    private final View.OnClickListener closeListener;
    // states
    private long dirtyFlags = -1L;

    public RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, idMap));
    }

    private RatingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, for ratingState.
        super(bindingComponent, root, 1
                , (AppCompatImageButton) bindings[1]
                , (TextInputEditText) bindings[12]
                , (TextInputLayout) bindings[11]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (JivoRatingBar) bindings[5]
                , (MaterialButton) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The callback id selects the branch in onClick: 2 for submit and 1 for close.
        submitListener = new OnClickListener(this, 2);
        closeListener = new OnClickListener(this, 1);
        // Sets 0x8 so that the first pass attaches both listeners and applies the current state.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    //region setViewModel
    @Override
    public void setViewModel(@Nullable RatingViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion setViewModel

    @Override
    public final void onClick(int callbackId, View v) {
        // localize variables for thread safety
        switch (callbackId) {
            // Close (id 1): the view model is read at click time, so a listener attached before
            // setViewModel still reaches the current one. Without a view model the tap is ignored.
            case 1: {
                // viewModel != null
                RatingViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.close();
                }
                break;
            }
            // Submit (id 2) uses the same click-time lookup and null check.
            case 2: {
                // viewModel != null
                RatingViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
        }
        return;
    }

    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        RatingState ratingStateViewModelValue = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RatingViewModel viewModel = this.viewModel;

        // 0xd covers ratingState (0x1), a new view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0L) {
            androidx.lifecycle.LiveData ratingStateViewModel = null;

            if ((dirtyFlags & 0xdL) != 0L) {
                ratingStateViewModel = viewModel != null ? viewModel.ratingState() : null;
                // Moves observation to the current view model's ratingState. With a null view
                // model, null is registered on slot 0.
                updateLiveDataRegistration(0, ratingStateViewModel);
                // The value is null when there is no view model or the LiveData has no value yet,
                // and that null is still passed to setRatingState.
                ratingStateViewModelValue = ratingStateViewModel != null ? (RatingState) ratingStateViewModel.getValue() : null;
            }
        }
        // Listeners are set only on a full refresh. Since they read this.viewModel when clicked, a
        // new view model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.closeButton.setOnClickListener(closeListener);
            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // The whole state object goes to the adapter on the root layout, not to the individual
            // star or text views.
            BindingAdapters.setRatingState(this.rootLayout, ratingStateViewModelValue);
        }
    }
    //endregion executeBindings

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRatingValue((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Any change of the ratingState LiveData marks 0x1, and returning true lets the base class
     * schedule the rebind.
     */
    private boolean onChangeRatingValue(androidx.lifecycle.LiveData viewModelRatingValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion onFieldChange

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false.
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((app.rating.RatingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
