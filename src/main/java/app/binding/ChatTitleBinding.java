/*
 * Shows a ChatHeaderViewModel's title and count LiveData as one formatted string in a single text
 * view. Each change is recorded as a bit in dirtyFlags: 0x1 for title, 0x2 for count, 0x8 for a
 * new view model and 0x10 for a full refresh. executeBindings takes and clears those bits under
 * the instance lock, re-registers both LiveData sources and sets the text. When either source
 * emits, onFieldChange sets its bit and returns true, so the base class schedules another pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.chatheader.ChatHeaderViewModel;
import com.fensanix.sdk.BR;
import res.StringIds;

public class ChatTitleBinding extends ChatHeaderBinding2 {
    /**
     * No id lookup is needed because the one bound view sits at index 0 of mapBindings, and that
     * view is the root.
     */
    private static final SparseIntArray idMap = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x10.
     */
    private long dirtyFlags = -1L;


    public ChatTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, idMap));
    }

    private ChatTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the title LiveData and 1 for the count.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate the view.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
    public void setViewModel(@Nullable ChatHeaderViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion setViewModel

    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleViewModelValueCountViewModelInte = null;

        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change that arrives while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatHeaderViewModel viewModel = this.viewModel;

        // 0x1b covers title, count, view model and full refresh. Any one of them recomputes the
        // whole string, because the text depends on both values.
        if ((dirtyFlags & 0x1bL) != 0L) {
            androidx.lifecycle.LiveData titleViewModel = null;
            androidx.lifecycle.LiveData countViewModel = null;
            String titleViewModelValue = null;
            Integer countViewModelValue = null;

            if ((dirtyFlags & 0x1bL) != 0L) {
                titleViewModel = viewModel != null ? viewModel.title() : null;
                countViewModel = viewModel != null ? viewModel.count() : null;
                // Re-registering moves observation to the current view model's LiveData. When the
                // view model is null, null is registered and the old source is dropped.
                updateLiveDataRegistration(0, titleViewModel);
                updateLiveDataRegistration(1, countViewModel);
                // With no view model, or no value yet, the value stays null and is still passed to
                // the format string.
                titleViewModelValue = titleViewModel != null ? (String) titleViewModel.getValue() : null;
                countViewModelValue = countViewModel != null ? (Integer) countViewModel.getValue() : null;
                // formatted title text built from the count and the title
                titleViewModelValueCountViewModelInte = this.titleView.getResources().getString(StringIds.titleFormat, countViewModelValue, titleViewModelValue);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleViewModelValueCountViewModelInte);
        }
    }
    //endregion executeBindings

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeCount((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.LiveData viewModelTitle, int fieldId) {
        // Only a whole-value notification (BR._all) marks the title dirty. Any other field id
        // returns false and leaves the binding as it is.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(androidx.lifecycle.LiveData viewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    //endregion onFieldChange

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // nothing was set.
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((app.chatheader.ChatHeaderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
