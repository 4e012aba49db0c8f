/*
 * Keeps a card layout in step with a CardViewModel. Four LiveData values from the attachment drive
 * an icon's image and visibility, a status layout and a count badge, and a click on the action
 * view goes to the message callbacks. All state passes through the mDirtyFlags bit set: setters
 * and LiveData change handlers OR bits into it under the object lock, and requestRebind schedules
 * a pass. executeBindings then takes and clears the bits, re-reads only the LiveData whose bit is
 * set and pushes those values to the views. Bit 64 means rebind everything and is part of every
 * mask tested in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.fensanix.sdk.generated.callback.OnClickListener;

import app.adapters.BindingAdapters;
import callbacks.ItemCallbacks;
import card.CardCallbacks;
import card.CardViewModel;
import image.ImageSource;
import com.fensanix.sdk.BR;
import res.ViewIds;
import status.Status;

public class CardItemBinding extends ViewBindingBase implements OnClickListener.Listener {
    /**
     * View IDs of layout views that have no bound expression, each mapped to the slot where
     * mapBindings places it in the bindings array; filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;

    public CardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array; slot 0 is the root FrameLayout, and
        // slots 5 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent0, View root1, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, indices 0 to 3, that executeBindings
        // fills through updateLiveDataRegistration.
        super(bindingComponent0, root1, 4, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[5], (TextView) bindings[8], (AppCompatImageView) bindings[3], (LinearLayout) bindings[2], (AppCompatImageView) bindings[6], (ProgressBar) bindings[7], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.ivIcon.setTag(null);
        this.ivAction.setTag(null);
        this.statusLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.setRootTag(root1);
        // Click callback with id 1; onClick ignores the id because this is the only callback
        // created here.
        this.mCallback1 = new OnClickListener(this, 1);
        // Replaces the -1 set above with 64 and schedules the first full pass, which attaches the
        // click listener and reads every LiveData.
        this.markDirty();
    }

    /**
     * Called for observer slot 2, which holds the attachment image. It sets bit 4, so the next
     * pass re-reads the image and calls setImage: 97, 98 and 104 ANDed with 4 give 0, so the
     * badge, the status and the visibility stay untouched. Any fieldId other than BR._all returns
     * false, and no rebind follows.
     */
    private boolean onChangeViewModelChatCount(LiveData oLiveData, int fieldId) {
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
     * Called for observer slot 3, which holds the image visibility; bit 8 selects only mask 104,
     * so only ivIcon's visibility is recomputed.
     */
    private boolean onChangeViewModelLoading(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called for observer slot 1, which holds the status; bit 2 selects only mask 98, so only
     * setLayoutStatus runs again.
     */
    private boolean onChangeViewModelTitle(LiveData oLiveData, int fieldId) {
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
     * Called for observer slot 0, which holds the unread count; bit 1 selects only mask 97, so
     * only the badge is refreshed.
     */
    private boolean onChangeViewModelVisible(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setViewModelMessage(@Nullable CardCallbacks viewModelMessage) {
        // Bit 16 appears in no mask in executeBindings. onClick reads this field at click time, so
        // new callbacks take effect without any view update.
        this.mViewModelMessage = viewModelMessage;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.viewModelMessage);
        super.requestRebind();
    }

    @Override
    public void setViewModelAttachment(@Nullable CardViewModel viewModelAttachment) {
        // Bit 32 is in all four LiveData masks, so a new attachment re-registers and re-reads
        // every value; a null attachment clears all four.
        this.mViewModelAttachment = viewModelAttachment;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.viewModelAttachment);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigned rather than ORed, since 64 alone already selects every binding and earlier
            // bits would add nothing.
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int attachmentIcon = 0;
        Status title = null;
        ImageSource url = null;
        Long chatCount = null;

        // Read once into a local so that all four lookups use the same attachment.
        CardViewModel viewModelAttachment = this.mViewModelAttachment;
        // 111 is 64+32+8+4+2+1: any LiveData bit, the attachment bit or a full rebind.
        if ((111L & dirtyFlags) != 0L) {
            // 97 is 64+32+1: a full rebind, a new attachment or a change in observer slot 0.
            if ((97L & dirtyFlags) != 0L) {
                LiveData<Long> responseCount = null;

                if (viewModelAttachment != null) {
                    responseCount = viewModelAttachment.getUnreadCount();
                }

                // Replaces whatever LiveData slot 0 observed before. With no attachment, null is
                // passed, the observer is dropped and chatCount stays null.
                this.updateLiveDataRegistration(0, responseCount);
                if (responseCount != null) {
                    chatCount = responseCount.getValue();
                }
            }

            if ((98L & dirtyFlags) != 0L) {
                LiveData<Status> responseTitle = null;

                if (viewModelAttachment != null) {
                    responseTitle = viewModelAttachment.getStatus();
                }

                this.updateLiveDataRegistration(1, responseTitle);
                if (responseTitle != null) {
                    title = responseTitle.getValue();
                }
            }

            if ((100L & dirtyFlags) != 0L) {
                LiveData<ImageSource> data = null;

                if (viewModelAttachment != null) {
                    data = viewModelAttachment.getImage();
                }

                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    url = data.getValue();
                }
            }

            if ((104L & dirtyFlags) != 0L) {
                int viewModelVisible = 0;
                LiveData<Boolean> responseVisible = null;

                if (viewModelAttachment != null) {
                    responseVisible = viewModelAttachment.getImageVisible();
                }

                this.updateLiveDataRegistration(3, responseVisible);
                Boolean visible = null;
                if (responseVisible != null) {
                    visible = responseVisible.getValue();
                }

                // safeUnbox turns null into false, so a missing attachment or an unset value hides
                // the icon: false gives 8 (View.GONE), and true keeps 0 (View.VISIBLE).
                boolean isVisible = ViewDataBinding.safeUnbox(visible);
                if ((dirtyFlags & 104L) != 0L) {
                    dirtyFlags |= isVisible ? 256L : 128L;
                }

                if (!isVisible) {
                    viewModelVisible = 8;
                }
                attachmentIcon = viewModelVisible;
            }
        }

        if ((104L & dirtyFlags) != 0L) {
            this.ivIcon.setVisibility(attachmentIcon);
        }

        if ((100L & dirtyFlags) != 0L) {
            BindingAdapters.setImage(this.ivIcon, url);
        }

        // Only a full rebind attaches the listener, and it is the same object each time.
        if ((64L & dirtyFlags) != 0L) {
            this.ivAction.setOnClickListener(this.mCallback1);
        }

        if ((98L & dirtyFlags) != 0L) {
            BindingAdapters.setLayoutStatus(this.statusLayout, title);
        }

        if ((97L & dirtyFlags) != 0L) {
            BindingAdapters.setBadgeCount(this.tvCount, chatCount);
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 sets bit 2, slot 2 sets bit 4 and slot 3 sets bit 8, matching
        // the registration index each LiveData gets in executeBindings.
        switch(index) {
            case 0:
                return this.onChangeViewModelVisible((LiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelTitle((LiveData)object, fieldId);
            case 2:
                return this.onChangeViewModelChatCount((LiveData)object, fieldId);
            case 3:
                return this.onChangeViewModelLoading((LiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int index, View v) {
        // Reads the field when the click happens; if no callbacks are set, the click does nothing.
        ItemCallbacks viewModelMessage = this.mViewModelMessage;
        if (viewModelMessage != null) {
            viewModelMessage.onActionClick();
        }

    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Views without bound expressions, mapped to their binding index
        sViewsWithIds.put(ViewIds.cardView, 5);
        sViewsWithIds.put(ViewIds.ivAvatar, 6);
        sViewsWithIds.put(ViewIds.progressBar, 7);
        sViewsWithIds.put(ViewIds.tvTitle, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown variable id; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (com.fensanix.sdk.BR.viewModelMessage == variableId) {
            setViewModelMessage((card.CardCallbacks) variable);
        } else if (com.fensanix.sdk.BR.viewModelAttachment == variableId) {
            setViewModelAttachment((card.CardViewModel) variable);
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
