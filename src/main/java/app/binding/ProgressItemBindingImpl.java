/*
 * Binds the progress item layout from four LiveData values of the second model: a numeric progress
 * value, a loading flag, a subtitle image model and a label. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings reads and clears the bits under
 * the lock, re-reads and re-registers only the LiveData whose bits or the model or rebind bits are
 * set, and then writes just the affected views. The loading flag alone switches the image, the
 * progress bar and the badge drawable at once.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;

import app.adapters.BindingAdapters;
import drawables.ResourceDrawables;
import images.ImageBindingAdapters;
import model.ImageModel;
import progress.ProgressDetailsViewModel;
import progress.ProgressViewModel;
import com.fensanix.sdk.BR;
import res.DrawableIds;
import res.ViewIds;

public class ProgressItemBindingImpl extends ProgressItemBinding {
    /**
     * Only contentLayout gets an id-based slot (7); slots 0 to 6 are located by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bits 0-3: observed LiveData fields, bit 5: second model, bit 6: full rebind.
    private long mDirtyFlags;

    /**
     * Slot 0, the layout root; it is only touched to clear its tag.
     */
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.root, 7);
    }

    public ProgressItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    /**
     * Slot 3 holds the label LiveData; bit 3 (value 8) is matched by mask 104 = 64 + 32 + 8.
     */
    private boolean onChangeAvatarState(LiveData<String> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 1 holds the loading LiveData; bit 1 (value 2) is matched by mask 98.
     */
    private boolean onChangeProgressState(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 holds the subtitle model LiveData; bit 2 (value 4) is matched by mask 100.
     */
    private boolean onChangeBadgeState(LiveData<ImageModel> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 0 holds the progress value LiveData; bit 0 (value 1) is matched by mask 97.
     */
    private boolean onChangeTitleState(LiveData<Long> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setFirstModel(ProgressViewModel firstModel) {
        // Only stores the model; no bit is set and no pass is requested.
        this.firstModel = firstModel;
    }

    @Override
    public void setSecondModel(ProgressDetailsViewModel secondModel) {
        // Bit 5 (value 32) is part of every mask in executeBindings, so a new model re-reads all
        // four LiveData values.
        this.secondModel = secondModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.secondModel);
        super.requestRebind();
    }

    public void forceRebind() {
        synchronized (this) {
            // Bit 6 (value 64) is also in every mask, so a forced rebind refreshes every view;
            // pending bits are replaced, not merged.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Long valueOfProgress;
        ImageModel imageModel;
        Drawable drawableFromResource;
        String labelValue;
        int imageVisibility;
        int progressVisibility;
        synchronized (this) {
            // Reading and clearing together under the lock lets changes that arrive mid-pass set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProgressDetailsViewModel progressDetailsViewModel = this.secondModel;
        // 111 = 64 + 32 + 8 + 4 + 2 + 1 is the union of the four inner masks. When it fails, every
        // write test below fails too, so the defaults in the else branch are never written to
        // views.
        if ((dirtyFlags & 111) != 0) {
            if ((dirtyFlags & 97) != 0) {
                LiveData<Long> progressValue = progressDetailsViewModel != null ? progressDetailsViewModel.getProgressValue() : null;
                // Points slot 0 at the current LiveData, dropping the observer on any earlier one;
                // a null model registers null.
                updateLiveDataRegistration(0, progressValue);
                valueOfProgress = progressValue != null ? progressValue.getValue() : null;
            } else {
                valueOfProgress = null;
            }
            long loadingFlags = dirtyFlags & 98;
            if (loadingFlags != 0) {
                LiveData<Boolean> loading = progressDetailsViewModel != null ? progressDetailsViewModel.isLoading() : null;
                updateLiveDataRegistration(1, loading);
                // safeUnbox turns null into false, so a missing model, LiveData or value counts as
                // not loading.
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= isLoading ? 5376L : 2688L;
                }
                // 8, 0 and 4 are View.GONE, VISIBLE and INVISIBLE. While loading, the image is
                // gone and the progress bar shown; otherwise the image is shown and the progress
                // bar kept invisible but still taking space.
                imageVisibility = isLoading ? 8 : 0;
                progressVisibility = isLoading ? 0 : 4;
                Context context = this.badge.getContext();
                // The badge drawable follows the same flag: the active badge while loading, the
                // inactive one otherwise.
                drawableFromResource = ResourceDrawables.getDrawable(context, !isLoading ? DrawableIds.badgeInactive : DrawableIds.badgeActive);
            } else {
                imageVisibility = 0;
                drawableFromResource = null;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 100) != 0) {
                LiveData<ImageModel> subtitleModel = progressDetailsViewModel != null ? progressDetailsViewModel.getSubtitleModel() : null;
                updateLiveDataRegistration(2, subtitleModel);
                imageModel = subtitleModel != null ? subtitleModel.getValue() : null;
            } else {
                imageModel = null;
            }
            if ((dirtyFlags & 104) != 0) {
                LiveData<String> label = progressDetailsViewModel != null ? progressDetailsViewModel.getLabel() : null;
                updateLiveDataRegistration(3, label);
                // A null model or value yields null, which is written to the label as is.
                labelValue = label != null ? label.getValue() : null;
            } else {
                labelValue = null;
            }
        } else {
            progressVisibility = 0;
            imageVisibility = 0;
            labelValue = null;
            drawableFromResource = null;
            valueOfProgress = null;
            imageModel = null;
        }
        if ((dirtyFlags & 104) != 0) {
            // Writes happen only for views whose masks are set, so unrelated views keep their
            // state.
            TextViewBindingAdapter.setText(this.label, labelValue);
        }
        if ((dirtyFlags & 98) != 0) {
            // Example: the loading LiveData changes, onFieldChange sets bit 1, and the next pass
            // gets flags 2. Then 2 & 98 is nonzero, so these three views update, while 2 & 97, 2 &
            // 100 and 2 & 104 are 0 and the other views stay as they are.
            this.image.setVisibility(imageVisibility);
            this.progressBar.setVisibility(progressVisibility);
            ImageBindingAdapters.setImageDrawable(this.badge, drawableFromResource);
        }
        if ((dirtyFlags & 97) != 0) {
            // A null progress value reaches setCaptionValue as null.
            BindingAdapters.setCaptionValue(this.caption, valueOfProgress);
        }
        if ((dirtyFlags & 100) != 0) {
            BindingAdapters.setSubtitleModel(this.subtitle, imageModel);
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
        // Maps observable slots to change handlers: 0 progress value, 1 loading, 2 subtitle model,
        // 3 label; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeTitleState((LiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeProgressState((LiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeBadgeState((LiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeAvatarState((LiveData) obj, fieldId);
    }

    private ProgressItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The count of 4 reserves the four LiveData slots. Array slots are 0 root, 1 progressBar,
        // 2 image, 3 label, 4 subtitle, 5 caption, 6 badge and 7 contentLayout.
        super(dataBindingComponent, view, 4, (AppCompatTextView) objArr[3], (ConstraintLayout) objArr[7], (ShapeableImageView) objArr[2], (ProgressBar) objArr[1], (AppCompatImageView) objArr[6], (TextView) objArr[5], (AppCompatTextView) objArr[4]);
        // All bits set at first; forceRebind below narrows them to bit 6, which still covers every
        // mask.
        this.mDirtyFlags = -1L;
        this.label.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.image.setTag(null);
        this.progressBar.setTag(null);
        this.badge.setTag(null);
        this.caption.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        forceRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails at the cast.
        if (com.fensanix.sdk.BR.firstModel == variableId) {
            setFirstModel((progress.ProgressViewModel) variable);
        } else if (com.fensanix.sdk.BR.secondModel == variableId) {
            setSecondModel((progress.ProgressDetailsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Routes the standard full invalidation through forceRebind so it sets bit 6.
        forceRebind();
    }
}
