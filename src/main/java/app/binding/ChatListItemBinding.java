/*
 * Binds a chat list row to five LiveData values from its item: unread count, time visibility,
 * image, text and image visibility. These drive the badge, the time view's visibility, ivIcon's
 * image and visibility, and the tvCount text. setItem and LiveData handlers OR bits into
 * mDirtyFlags under the lock; executeBindings swaps them out, re-reads only flagged LiveData and
 * updates the matching views. Bit 64 stands for the item and bit 128 for a full rebind, and 128 is
 * part of every mask tested. executeBindings never reads the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;

import app.adapters.BindingAdapters;
import chats.ChatItem;
import chats.ChatsViewModel;
import image.ImageSource;
import item.ItemViewModel;
import com.fensanix.sdk.BR;
import res.ViewIds;

public class ChatListItemBinding extends ChatListBinding {
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;

    public ChatListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root ConstraintLayout, and slots 5 to 7 are rootLayout,
        // tvStatus and chipGroup from sViewsWithIds, which no binding here updates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatListItemBinding(DataBindingComponent bindingComponent0, View root1, Object[] bindings) {
        // Five LiveData observer slots, indices 0 to 4; this class creates no click callback.
        super(bindingComponent0, root1, 5, (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[1], (ChipGroup) bindings[7], (AppCompatTextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.tvCount.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBadge.setTag(null);
        this.setRootTag(root1);
        // Replaces the -1 set above with 128 and schedules the first full pass.
        this.markDirty();
    }

    /**
     * Called for observer slot 2, which holds the image; bit 4 selects only mask 196, so only
     * setImage on ivIcon runs again. A fieldId other than BR._all returns false and requests no
     * rebind.
     */
    private boolean onChangeItemSelected(LiveData oLiveData, int fieldId) {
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
     * Called for observer slot 4, which holds the image visibility; bit 16 selects only mask 208,
     * so only ivIcon's visibility is recomputed.
     */
    private boolean onChangeItemUnread(LiveData oLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called for observer slot 1, which holds the time visibility; bit 2 selects only mask 194, so
     * only tvTime's visibility is recomputed.
     */
    private boolean onChangeItemTime(LiveData oLiveData, int fieldId) {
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
     * Called for observer slot 3, which holds the text; bit 8 selects only mask 200, so only
     * setText on tvCount runs again.
     */
    private boolean onChangeItemAvatar(LiveData oLiveData, int fieldId) {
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
     * Called for observer slot 0, which holds the unread count; bit 1 selects only mask 193, so
     * only the badge is refreshed.
     */
    private boolean onChangeItemVisible(LiveData oLiveData, int fieldId) {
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
    public void setViewModel(@Nullable ChatsViewModel viewModel) {
        // Only stores the value: it sets no dirty bit, sends no notifyPropertyChanged and requests
        // no rebind, so changing it leaves every view as it is.
        this.mViewModel = viewModel;
    }

    @Override
    public void setItem(@Nullable ChatItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 64 is in all five LiveData masks, so a new item re-registers and re-reads every
            // value, and a null item clears them all.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigned rather than ORed, since 128 alone selects every binding.
            this.mDirtyFlags = 128L;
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
            dirtyFlags = this.mDirtyFlags;
            // Copy and clear happen under the lock, so changes arriving mid-pass set new bits for
            // the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }

        String mesage = null;
        Long unread = null;

        int avatarFlags = 0;
        ImageSource img = null;

        int visibleFlags = 0;

        // Read once so that all five lookups use the same item.
        ItemViewModel item = this.mItem;

        // 223 is 128+64+16+8+4+2+1: any LiveData bit, the item bit or a full rebind.
        if ((223L & dirtyFlags) != 0L) {
            if ((193L & dirtyFlags) != 0L) {
                LiveData<Long> responseUnread = null;
                if (item != null) {
                    responseUnread = item.getUnreadCount();
                }
                // Replaces what slot 0 observed before. With no item, null is passed, the observer
                // is dropped and unread stays null for setBadgeCount.
                this.updateLiveDataRegistration(0, responseUnread);

                if (responseUnread != null) {
                    unread = responseUnread.getValue();
                }
            }

            if ((194L & dirtyFlags) != 0L) {
                int textVisibility = 0;
                LiveData<Boolean> responseVisibility = null;

                if (item != null) {
                    responseVisibility = item.getTimeVisible();
                }

                this.updateLiveDataRegistration(1, responseVisibility);

                Boolean result = null;
                if (responseVisibility != null) {
                    result = responseVisibility.getValue();
                }
                // safeUnbox turns null into false, so a missing item or an unset value hides the
                // time: false gives 8 (View.GONE), and true keeps 0 (View.VISIBLE).
                boolean visible = ViewDataBinding.safeUnbox(result);

                if ((dirtyFlags & 194L) != 0L) {
                    dirtyFlags |= visible ? 512L : 256L;
                }

                if (!visible) {
                    textVisibility = 8;
                }

                visibleFlags = textVisibility;
            }

            if ((196L & dirtyFlags) != 0L) {
                LiveData<ImageSource> responseAvatar = null;
                if (item != null) {
                    responseAvatar = item.getImage();
                }

                this.updateLiveDataRegistration(2, responseAvatar);
                if (responseAvatar != null) {
                    img = responseAvatar.getValue();
                }
            }

            if ((200L & dirtyFlags) != 0L) {
                LiveData<String> responseMessage = null;

                if (item != null) {
                    responseMessage = item.getText();
                }

                this.updateLiveDataRegistration(3, responseMessage);
                if (responseMessage != null) {
                    mesage = responseMessage.getValue();
                }
            }

            if ((208L & dirtyFlags) != 0L) {
                int imageVisibility = 0;
                LiveData<Boolean> responseVisibility = null;

                if (item != null) {
                    responseVisibility = item.getImageVisible();
                }

                this.updateLiveDataRegistration(4, responseVisibility);

                Boolean result = null;
                if (responseVisibility != null) {
                    result = responseVisibility.getValue();
                }
                // The same null-to-false rule applies here: without a value, ivIcon becomes GONE.
                boolean visible = ViewDataBinding.safeUnbox(result);

                if ((dirtyFlags & 208L) != 0L) {
                    dirtyFlags |= visible ? 2048L : 1024L;
                }

                if (!visible) {
                    imageVisibility = 8;
                }

                avatarFlags = imageVisibility;
            }
        }

        if ((200L & dirtyFlags) != 0L) {
            // For example, with only bit 8 set, 200&8 is nonzero while 193, 194, 196 and 208 ANDed
            // with 8 give 0, so this is the only view call in the pass.
            BindingAdapters.setText(this.tvCount, mesage);
        }

        if ((208L & dirtyFlags) != 0L) {
            // ivIcon's visibility and image come from separate slots (4 and 2), so either can
            // change without re-running the other.
            this.ivIcon.setVisibility(avatarFlags);
        }

        if ((196L & dirtyFlags) != 0L) {
            BindingAdapters.setImage(this.ivIcon, img);
        }

        if ((194L & dirtyFlags) != 0L) {
            this.tvTime.setVisibility(visibleFlags);
        }

        if ((193L & dirtyFlags) != 0L) {
            BindingAdapters.setBadgeCount(this.tvBadge, unread);
        }

    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4, slot 3 bit 8 and slot 4 bit 16, matching
        // each LiveData's registration index in executeBindings.
        switch (index) {
            case 0:
                return this.onChangeItemVisible((LiveData) object, fieldId);
            case 1:
                return this.onChangeItemTime((LiveData) object, fieldId);
            case 2:
                return this.onChangeItemSelected((LiveData) object, fieldId);
            case 3:
                return this.onChangeItemAvatar((LiveData) object, fieldId);
            case 4:
                return this.onChangeItemUnread((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();

        // Views without bound expressions, mapped to their binding index
        sViewsWithIds.put(ViewIds.rootLayout, 5);
        sViewsWithIds.put(ViewIds.tvStatus, 6);
        sViewsWithIds.put(ViewIds.chipGroup, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown variable id; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((chats.ChatsViewModel) variable);
        } else if (com.fensanix.sdk.BR.item == variableId) {
            setItem((chats.ChatItem) variable);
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
