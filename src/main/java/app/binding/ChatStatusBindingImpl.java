/*
 * Implements the chat status binding. A title, a message icon and a counter are fed from three
 * LiveData on a ChatStatusViewModel and refreshed selectively through dirty bits. Setting the view
 * model or a LiveData change marks bits and requests a rebind. executeBindings snapshots and
 * clears the bits, re-registers the affected LiveData under local fields 0, 1 and 2, and passes
 * their values to the text adapter or BindingAdapters. The constructor ends with markDirty so the
 * first pass fills every view.
 */
package app.binding;

import com.fensanix.sdk.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fensanix.sdk.model.pojo.message.Message;

import app.adapters.BindingAdapters;
import res.ViewIds;
import app.status.ChatStatusViewModel;

public class ChatStatusBindingImpl extends ChatStatusBinding {

    /**
     * Only the view with id ViewIds.root is located by id, at slot 4. Slots 0 to 3 are tagged
     * views.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds.root, 4);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 title, 0x2 message and 0x4 count LiveData changed; 0x8 view model set; 0x10 full
     * rebind. The constructor's markDirty replaces the initial -1.
     */
    private long dirtyFlags = -1L;

    public ChatStatusBindingImpl(DataBindingComponent component, View root) {
        // 5 slots cover indexes 0 to 4, which the private constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewIds));
    }
    @Override
    public void setViewModel(ChatStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in each of 0x19, 0x1a and 0x1c, so a new view model makes the next pass
            // re-read all three LiveData and redraw every view.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized(this) {
            // Setting only 0x10 is enough, because every mask in executeBindings contains it.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(final int fieldId, final Object observable, final int opIndex) {
        switch (fieldId) {
            case 0: return onChangeTitle((LiveData)observable, opIndex);
            case 1: return onChangeMessage((LiveData)observable, opIndex);
            case 2: return onChangeCount((LiveData)observable, opIndex);
            default: return false;
        }
    }

    private boolean onChangeTitle(LiveData observable, int fieldId) {
        // Only a whole-value change (BR._all) counts. Any other id returns false and leaves the
        // views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeMessage(LiveData observable, int fieldId) {
        // Same rule as onChangeTitle, marking bit 0x2 for the message slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeCount(LiveData observable, int fieldId) {
        // Same rule, marking bit 0x4 for the count slot.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under one lock means a change that lands mid-pass sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatStatusViewModel viewModel = this.viewModel;
        String title = null;
        Message message = null;
        LiveData titleLiveData = null;

        LiveData statusLiveData = null;

        LiveData countLiveData = null;
        Long count = null;

        // 0x1f covers every bit, so any pending change enters the read block. Each inner mask
        // pairs one LiveData bit with 0x8 and 0x10.
        if ((dirtyFlags & 0x1f) != 0) {

            // Example: if only the count changed, flags are 0x4. Both 0x4 & 0x19 and 0x4 & 0x1a
            // are zero, while 0x4 & 0x1c is 0x4, so only the counter is read and set.
            if ((dirtyFlags & 0x19) != 0) {
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                }
                // Without a view model the slot is registered with null, and the title stays null
                // when it reaches setText below.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                if (viewModel != null) {
                    statusLiveData = viewModel.getMessage();
                }
                updateLiveDataRegistration(1, statusLiveData);

                if (statusLiveData != null) {
                    message = (Message) statusLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                if (viewModel != null) {
                    countLiveData = viewModel.getCount();
                }
                updateLiveDataRegistration(2, countLiveData);

                if (countLiveData != null) {
                    count = (Long) countLiveData.getValue();
                }
            }
        }
        // Each view update uses the same mask as its read, so only values fetched in this pass are
        // applied. Null values are passed through.
        if ((dirtyFlags & 0x19) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            BindingAdapters.setMessageIcon(this.icon, message);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            BindingAdapters.setCount(this.counter, count);
        }
    }
    /**
     * The public root field is the ConstraintLayout at slot 4. The outermost view is the
     * LinearLayout at slot 0, kept here as rootLayout.
     */
    private ChatStatusBindingImpl(DataBindingComponent component, View root, Object[] vars) {        super(component, root, 3,
                (ConstraintLayout) vars[4],
                (AppCompatTextView) vars[1],
                (AppCompatImageView) vars[3],
                (TextView) vars[2]
                );
        this.rootLayout = (LinearLayout) vars[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.counter.setTag(null);
        // Ties the root view to this binding before markDirty schedules the first full pass.
        setRootTag(root);
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((app.status.ChatStatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Forces a full rebind: 0x10 makes the next pass re-read all three LiveData and update all
        // three views.
        markDirty();
    }
}
