package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fensanix.sdk.BR;

import app.adapters.BindingAdapters;
import image.ImageSource;
import item.ItemViewModel;
import res.LayoutIds;
import res.ViewIds;

/** Binding of dg_item_agent_file (an agent's file, video or audio message): sender photo and file name. */
public class ItemAgentFileBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tvStatus, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public final AppCompatImageView ivAvatar;

    public final TextView tvTitle;

    public final TextView tvStatus;

    @Nullable
    protected ItemViewModel mItem;

    private long mDirtyFlags = -1L;

    public ItemAgentFileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemAgentFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar = (AppCompatImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemAgentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ItemAgentFileBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.agentFile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setItem(@Nullable ItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemViewModel item = this.mItem;
        String text = null;
        ImageSource image = null;
        if ((dirtyFlags & 0xdL) != 0L) {
            LiveData<String> textData = item != null ? item.getText() : null;
            updateLiveDataRegistration(0, textData);
            text = textData != null ? textData.getValue() : null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            LiveData<ImageSource> imageData = item != null ? item.getImage() : null;
            updateLiveDataRegistration(1, imageData);
            image = imageData != null ? imageData.getValue() : null;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setText(this.tvTitle, text);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setImage(this.ivAvatar, image);
        }
    }
}
