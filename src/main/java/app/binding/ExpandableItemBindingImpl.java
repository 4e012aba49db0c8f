/*
 * Binds the expandable item layout: the title LiveData of the view model is formatted through a
 * string resource and set as the text of expandableText. setViewModel, forceRebind and LiveData
 * callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * those bits under the lock, registers the title LiveData in observable slot 0 and writes the
 * text. Later title changes come back through onFieldChange, which sets bit 0 and so trigger
 * another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fensanix.sdk.ui.views.ExpandableTextView;

import expandable.ExpandableViewModel;
import com.fensanix.sdk.BR;
import res.StringIds;
import res.ViewIds;

public class ExpandableItemBindingImpl extends ExpandableItemBinding {
    /**
     * Only icon and title get id-based slots (2 and 3); slots 0 and 1 are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: title LiveData, bit 2: view model, bit 3: full rebind.
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.icon, 2);
        sparseIntArray.put(ViewIds.title, 3);
    }

    public ExpandableItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    /**
     * Ignores partial property ids; only BR._all marks bit 0, and returning true lets the base
     * class schedule a pass.
     */
    private boolean onChangeLiveData(LiveData<String> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(ExpandableViewModel viewModel) {
        // Bit 2 (value 4) matches mask 13 in executeBindings, so a new model leads to the title
        // being re-read.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void forceRebind() {
        synchronized (this) {
            // Replaces pending bits with bit 3 only; that bit alone is enough because it falls
            // within mask 13.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExpandableViewModel viewModel = this.viewModel;
        String string = null;
        // 13 = 1 + 4 + 8. A null model or null title passes null as the format argument of
        // StringIds.statusFormat, so a string is still produced and set.
        if ((13 & dirtyFlags) != 0) {
            LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
            // Moves the slot 0 observer to the current title LiveData, so the binding follows the
            // new source and drops the old one.
            updateLiveDataRegistration(0, title);
            String stringValue = title != null ? title.getValue() : null;
            string = this.expandableText.getResources().getString(StringIds.statusFormat, stringValue);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.expandableText, string);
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
        // Only slot 0 is observed, matching the count of 1 passed to the super constructor.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((LiveData) obj, fieldId);
    }

    private ExpandableItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the layout root and becomes rootLayout; slot 1 is expandableText, found by its
        // binding tag.
        super(dataBindingComponent, view, 1, (ExpandableTextView) objArr[1], (AppCompatImageView) objArr[2], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[3]);
        // All bits set at first; forceRebind below narrows them to bit 3, which still forces a
        // full first pass.
        this.mDirtyFlags = -1L;
        this.expandableText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        forceRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a wrong value type fails at the cast.
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((expandable.ExpandableViewModel) variable);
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
