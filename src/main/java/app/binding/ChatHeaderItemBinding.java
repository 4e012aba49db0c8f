/*
 * Binds the chat header layout to a HeaderViewModel. Four LiveData values (message status, unread
 * count, status and avatar URL) feed the status icon, the badge, the title and subtitle, and the
 * avatar image. A click on the title goes to the header callbacks. Setters and LiveData handlers
 * OR bits into mDirtyFlags under the lock, and requestRebind schedules a pass; executeBindings
 * swaps the bits out and updates only the affected views. Bit 64 marks a full rebind and is
 * contained in every mask tested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.fensanix.sdk.generated.callback.OnClickListener;
import com.fensanix.sdk.model.pojo.message.MessageStatus;

import app.adapters.BindingAdapters;
import callbacks.ItemCallbacks;
import header.HeaderCallbacks;
import header.HeaderViewModel;
import com.fensanix.sdk.BR;
import res.ViewIds;
import status.Status;

public class ChatHeaderItemBinding extends ChatHeaderBinding implements OnClickListener.Listener {
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once; attached to tvHeaderTitle only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;

    public ChatHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root LinearLayout, and slot 6 is headerLayout, taken from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatHeaderItemBinding(DataBindingComponent bindingComponent0, View root1, Object[] bindings) {
        // Four LiveData observer slots, indices 0 to 3, which executeBindings fills through
        // updateLiveDataRegistration.
        super(bindingComponent0, root1, 4, (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[2], (ShapeableImageView) bindings[1], (AppCompatImageView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.tvHeaderTitle.setTag(null);
        this.tvHeaderSubtitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHeaderAvatar.setTag(null);
        this.ivHeaderIcon.setTag(null);
        this.tvHeaderBadge.setTag(null);
        this.setRootTag(root1);
        this.mCallback2 = new OnClickListener(this, 1);
        // Replaces the -1 set above with 64 and schedules the first full pass.
        this.markDirty();
    }

    /**
     * Called for observer slot 2, which holds the status; bit 4 selects mask 100, so the title and
     * subtitle are both refreshed. A fieldId other than BR._all returns false and requests no
     * rebind.
     */
    private boolean onChangeItemAvatar(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called for observer slot 0, which holds the message status; bit 1 selects only mask 97, so
     * only setMessageIcon runs again.
     */
    private boolean onChangeItemTitle(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called for observer slot 1, which holds the unread count; bit 2 selects only mask 98, so
     * only the badge is refreshed.
     */
    private boolean onChangeItemBadge(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called for observer slot 3, which holds the avatar URL; bit 8 selects only mask 104, so only
     * setImageUrl runs again.
     */
    private boolean onChangeItemSubtitle(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setViewModelHeader(@Nullable HeaderCallbacks viewModelHeader) {
        // Bit 16 is tested by no mask; onClick reads this field when the title is clicked.
        this.mViewModelHeader = viewModelHeader;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModelHeader);
        super.requestRebind();
    }

    @Override
    public void setViewModelItem(@Nullable HeaderViewModel viewModelItem) { this.mViewModelItem = viewModelItem;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.viewModelItem);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigned rather than ORed, since 64 alone selects every binding.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under the lock, so a change arriving mid-pass sets new bits
            // for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String avatar = null;
        MessageStatus data = null;
        Long unread = null;
        Status status = null;

        HeaderViewModel item = this.mViewModelItem;
        // 111 is 64+32+8+4+2+1: any LiveData bit, the item bit or a full rebind.
        if ((111L & dirtyFlags) != 0L) {
            if ((97L & dirtyFlags) != 0L) {
                LiveData<MessageStatus> responseData = null;

                if (item != null) {
                    responseData = item.getMessageStatus();
                }

                // Replaces what slot 0 observed before. With no item, null is passed, the observer
                // is dropped and data stays null for setMessageIcon.
                this.updateLiveDataRegistration(0, responseData);
                if (responseData != null) {
                    data = responseData.getValue();
                }
            }

            if ((98L & dirtyFlags) != 0L) {
                LiveData<Long> responseUnread = null;
                if (item != null) {
                    responseUnread = item.getUnreadCount();
                }

                this.updateLiveDataRegistration(1, responseUnread);
                if (responseUnread != null) {
                    unread = responseUnread.getValue();
                }
            }

            if ((100L & dirtyFlags) != 0L) {
                LiveData<Status> responseStatus = null;

                if (item != null) {
                    responseStatus = item.getStatus();
                }

                this.updateLiveDataRegistration(2, responseStatus);
                if (responseStatus != null) {
                    status = responseStatus.getValue();
                }
            }

            if ((104L & dirtyFlags) != 0L) {
                LiveData<String> responseAvatar = null;
                if (item != null) {
                    responseAvatar = item.getAvatarUrl();
                }

                this.updateLiveDataRegistration(3, responseAvatar);
                if (responseAvatar != null) {
                    avatar = responseAvatar.getValue();
                }
            }
        }

        if ((64L & dirtyFlags) != 0L) {
            // Only a full rebind attaches the listener, and it is the same object each time.
            this.tvHeaderTitle.setOnClickListener(this.mCallback2);
        }

        if ((100L & dirtyFlags) != 0L) {
            // One Status value drives both the title and the subtitle. For example, with bit 4
            // alone, 100&4 is nonzero while 97&4, 98&4 and 104&4 are 0, so only these two calls
            // run.
            BindingAdapters.setTitleStatus(this.tvHeaderTitle, status);
            BindingAdapters.setSubtitleStatus(this.tvHeaderSubtitle, status);
        }

        if ((104L & dirtyFlags) != 0L) {
            BindingAdapters.setImageUrl(this.ivHeaderAvatar, avatar);
        }

        if ((97L & dirtyFlags) != 0L) {
            BindingAdapters.setMessageIcon(this.ivHeaderIcon, data);
        }

        if ((98L & dirtyFlags) != 0L) {
            BindingAdapters.setBadgeCount(this.tvHeaderBadge, unread);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4 and slot 3 bit 8, matching each LiveData's
        // registration index in executeBindings.
        switch (index) {
            case 0:
                return this.onChangeItemTitle((LiveData)object, fieldId);
            case 1:
                return this.onChangeItemBadge((LiveData)object, fieldId);
            case 2:
                return this.onChangeItemAvatar((LiveData)object, fieldId);
            case 3:
                return this.onChangeItemSubtitle((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int index, View v) {
        // Reads the field at click time; if no callbacks are set, the click does nothing.
        ItemCallbacks viewModelHeader = this.mViewModelHeader;
        if (viewModelHeader != null) {
            viewModelHeader.onTitleClick();
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Views without bound expressions, mapped to their binding index
        sViewsWithIds.put(ViewIds.headerLayout, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown variable id; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (com.fensanix.sdk.BR.viewModelHeader == variableId) {
            setViewModelHeader((header.HeaderCallbacks) variable);
        } else if (com.fensanix.sdk.BR.viewModelItem == variableId) {
            setViewModelItem((header.HeaderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Delegates to markDirty, so the next pass rebinds every view.
        markDirty();
    }
}
