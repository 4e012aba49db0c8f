/*
 * Implements the chat message binding by recording what changed in a word of dirty bits and
 * updating only the affected views in executeBindings. Setters and LiveData callbacks set bits
 * under the object lock and request a rebind. executeBindings snapshots and clears the bits,
 * fetches the message, count and author LiveData from the detail model, re-registers each under
 * local field 0, 1 or 2, and passes their values to BindingAdapters. Clicks on actionIcon reach
 * the view model through onClick. The constructor ends with markDirty so the first pass attaches
 * the listener and reads all three LiveData.
 */
package app.binding;

import com.fensanix.sdk.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.fensanix.sdk.generated.callback.OnClickListener;
import com.fensanix.sdk.model.pojo.message.Message;

import app.adapters.BindingAdapters;
import app.handler.ActionHandler;
import res.ViewIds;
import app.model.Author;
import app.viewmodel.MessageDetailModel;
import app.viewmodel.MessageViewModel;

public class ChatMessageBindingImpl extends ChatMessageBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the vars array that mapBindings fills. Slots 5 to 9 come from this
     * table, and slots 0 to 4 come from the layout's binding tags.
     */
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(ViewIds.card, 5);
        sViewIds.put(ViewIds.avatar, 6);
        sViewIds.put(ViewIds.progress, 7);
        sViewIds.put(ViewIds.label, 8);
        sViewIds.put(ViewIds.footer, 9);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView counterText;
    private final AppCompatImageView iconView;
    // listeners
    private final View.OnClickListener clickCallback;

    /**
     * Bits: 0x1 message, 0x2 count and 0x4 author LiveData changed; 0x8 view model set; 0x10
     * detail model set; 0x20 full rebind. It starts as -1 (all bits set) and the constructor's
     * markDirty replaces that with 0x20.
     */
    private long dirtyFlags = -1L;

    public ChatMessageBindingImpl(DataBindingComponent component, View root) {
        // 10 is the size of the vars array, one past the highest slot (9) that the private
        // constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewIds));
    }
    @Override
    public void setViewModel(MessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new view model changes no views. It only
            // matters when onClick reads it.
            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDetailModel(MessageDetailModel detailModel) {
        this.detailModel = detailModel;
        synchronized(this) {
            // 0x10 is inside 0x31, 0x32 and 0x34, so a new detail model makes the next pass
            // re-read and re-register all three LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detailModel);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized(this) {
            // Assigns instead of ORing. Every mask in executeBindings contains 0x20, so any
            // pending bits it overwrites are covered anyway, and it also re-attaches the click
            // listener.
            dirtyFlags = 32L;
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
            case 0: return onChangeMessage((LiveData)observable, opIndex);
            case 1: return onChangeCount((LiveData)observable, opIndex);
            case 2: return onChangeDetails((LiveData)observable, opIndex);
            default: return false;
        }
    }

    private boolean onChangeMessage(LiveData observable, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other property id is ignored and
        // reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeCount(LiveData observable, int fieldId) {
        // Same rule as onChangeMessage, but for the count slot and bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeDetails(LiveData observable, int fieldId) {
        // Same rule again, for the author slot and bit 0x4.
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
        // Bits are copied and cleared together under the lock. A change that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Long count = null;
        app.viewmodel.MessageDetailModel detailModel = this.detailModel;
        Message msg = null;
        Author author = null;

        LiveData msgLiveData = null;
        LiveData countLiveData = null;
        LiveData detailLiveData = null;

        // 0x37 is every bit except 0x8, so a pass caused only by setViewModel skips all reads.
        if ((dirtyFlags & 0x37) != 0) {

            // Example: a message change sets 0x1. Since 0x1 & 0x31 is nonzero while 0x1 & 0x32 and
            // 0x1 & 0x34 are zero, only the message is re-read and only the icon is updated below.
            if ((dirtyFlags & 0x31) != 0) {
                if (detailModel != null) {
                    msgLiveData = detailModel.getMessage();
                }
                // Runs even when the detail model is null. Slot 0 is then registered with null and
                // a null msg reaches the icon adapter.
                updateLiveDataRegistration(0, msgLiveData);

                if (msgLiveData != null) {
                    msg = (Message) msgLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x32) != 0) {
                if (detailModel != null) {
                    countLiveData = detailModel.getCount();
                }
                updateLiveDataRegistration(1, countLiveData);

                if (countLiveData != null) {
                    count = (Long) countLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34) != 0) {
                if (detailModel != null) {
                    detailLiveData = detailModel.getAuthor();
                }
                updateLiveDataRegistration(2, detailLiveData);

                if (detailLiveData != null) {
                    author = (Author) detailLiveData.getValue();
                }
            }
        }
        // Only a full rebind from markDirty or invalidateAll sets the listener, so it is attached
        // after construction and again after each invalidation.
        if ((dirtyFlags & 0x20) != 0) {
            this.actionIcon.setOnClickListener(this.clickCallback);
        }
        // Each adapter call is gated by the same mask as the read that feeds it, so a view is
        // touched only when its value was just fetched. The value passed may be null.
        if ((dirtyFlags & 0x32) != 0) {
            BindingAdapters.setCount(this.counterText, count);
        }
        if ((dirtyFlags & 0x31) != 0) {
            BindingAdapters.setMessageIcon(this.iconView, msg);
        }
        if ((dirtyFlags & 0x34) != 0) {
            BindingAdapters.setAuthor(this.container, author);
        }
    }
    @Override
    public final void onClick(int _sourceId, View callbackArg_0) {
        // MessageViewModel is used through its ActionHandler type. If no view model has been set,
        // the click is dropped.
        ActionHandler viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onActionClick();
        }
    }
    /**
     * Slots follow sViewIds and the binding tags: 5 card, 8 label, 2 actionIcon, 1 container, 6
     * avatar, 7 progress, 9 footer. The 3 passed to super is the number of LiveData slots that
     * onFieldChange handles.
     */
    private ChatMessageBindingImpl(DataBindingComponent component, View root, Object[] vars) {        super(component, root, 3,
                (MaterialCardView) vars[5],
                (TextView) vars[8],
                (AppCompatImageView) vars[2],
                (ConstraintLayout) vars[1],
                (AppCompatImageView) vars[6],
                (ProgressBar) vars[7],
                (LinearLayout) vars[9]
                );
        // Clearing the tags on bound views removes the binding markers once mapBindings has
        // located the views.
        this.actionIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) vars[0];
        this.rootLayout.setTag(null);
        this.counterText = (TextView) vars[3];
        this.counterText.setTag(null);
        this.iconView = (AppCompatImageView) vars[4];
        this.iconView.setTag(null);
        this.container.setTag(null);
        // Links the root view to this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((app.viewmodel.MessageViewModel) variable);
        } else if (com.fensanix.sdk.BR.detailModel == variableId) {
            setDetailModel((app.viewmodel.MessageDetailModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // The same full rebind as at construction: every view and the click listener are reapplied
        // on the next pass.
        markDirty();
    }
}
