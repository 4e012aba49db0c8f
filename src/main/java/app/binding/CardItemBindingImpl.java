/*
 * Implements the card item binding by pushing one value into the views: the image model LiveData
 * of the second model is passed through BindingAdapters.setRootModel onto contentLayout. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and re-reads the LiveData when a relevant bit
 * is set. The LiveData is registered in observable slot 0, so its changes come back through
 * onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.adapters.BindingAdapters;
import card.CardImageViewModel;
import card.CardViewModel;
import model.ImageModel;
import com.fensanix.sdk.BR;
import res.ViewIds;

public class CardItemBindingImpl extends CardItemBinding2 {
    /**
     * Tells mapBindings which array slot receives each view that has an id; slots 0 and 1 are
     * filled from binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: image model LiveData, bit 2: second model, bit 3: full rebind.
    private long mDirtyFlags;

    /**
     * Root of the layout, taken from slot 0; it is only touched to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.card, 2);
        sparseIntArray.put(ViewIds.image, 3);
        sparseIntArray.put(ViewIds.thumbnail, 4);
        sparseIntArray.put(ViewIds.loading, 5);
        sparseIntArray.put(ViewIds.action, 6);
    }

    public CardItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0; returning true tells the base class the
     * binding is dirty so it schedules a new pass.
     */
    private boolean onChangeStateLiveData(LiveData<ImageModel> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFirstModel(CardViewModel firstModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.firstModel = firstModel;
    }

    @Override
    public void setSecondModel(CardImageViewModel secondModel) {
        // Bit 2 (value 4) lies inside mask 13, so the next pass re-reads the image LiveData from
        // the new model.
        this.secondModel = secondModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.secondModel);
        super.requestRebind();
    }

    public void forceRebind() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by bit 3; 8 & 13 is nonzero,
            // so everything is refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ImageModel imageModel;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // the pass sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardImageViewModel cardImageViewModel = this.secondModel;
        // 13 = 1 + 4 + 8, so a LiveData change, a new second model or a forced rebind all lead
        // here. With a null second model, slot 0 is registered with null, which drops any earlier
        // observer, and a null image model is bound.
        if ((13 & dirtyFlags) != 0) {
            LiveData<ImageModel> imageModel2 = cardImageViewModel != null ? cardImageViewModel.getImageModel() : null;
            updateLiveDataRegistration(0, imageModel2);
            imageModel = imageModel2 != null ? imageModel2.getValue() : null;
        } else {
            imageModel = null;
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setRootModel(this.contentLayout, imageModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The constructor declares a single observable slot, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStateLiveData((LiveData) obj, fieldId);
    }

    private CardItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (CardView) objArr[2], (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[1], (AppCompatImageView) objArr[3], (ProgressBar) objArr[5], (AppCompatImageView) objArr[6]);
        // Starts with every bit set; forceRebind below narrows this to bit 3, which still triggers
        // a complete first pass.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the tags mapBindings used to find these views.
        constraintLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        forceRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare; a value of the wrong type fails at
        // the cast, while null is accepted.
        if (com.fensanix.sdk.BR.firstModel == variableId) {
            setFirstModel((card.CardViewModel) variable);
        } else if (com.fensanix.sdk.BR.secondModel == variableId) {
            setSecondModel((card.CardImageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        forceRebind();
    }
}
