package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensanix.sdk.BR;
import com.fensanix.sdk.ui.chat.JivoChatFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import chat.ChatViewModel;
import res.ViewIds;

/** Binding of fragment_jivo_chat: its views by id; the fragment wires them itself. */
public class FragmentJivoChatBinding extends JivoChatFragmentBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 1);
        sViewsWithIds.put(ViewIds.contentLayout, 2);
        sViewsWithIds.put(ViewIds.titleText, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
        sViewsWithIds.put(ViewIds.progressIndicator, 5);
        sViewsWithIds.put(ViewIds.statusText, 6);
        sViewsWithIds.put(ViewIds.cardView, 7);
        sViewsWithIds.put(ViewIds.cardText, 8);
        sViewsWithIds.put(ViewIds.innerLayout, 9);
        sViewsWithIds.put(ViewIds.linearLayout, 10);
        sViewsWithIds.put(ViewIds.label, 11);
        sViewsWithIds.put(ViewIds.caption, 12);
        sViewsWithIds.put(ViewIds.imageView, 13);
        sViewsWithIds.put(ViewIds.inputText, 14);
        sViewsWithIds.put(ViewIds.inputButton, 15);
        sViewsWithIds.put(ViewIds.recyclerView, 16);
        sViewsWithIds.put(ViewIds.button, 17);
        sViewsWithIds.put(ViewIds.toolbar, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentJivoChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentJivoChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[3], (AppCompatImageButton) bindings[4], (CircularProgressIndicator) bindings[5], (TextView) bindings[6], (CardView) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[9], (LinearLayoutCompat) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (AppCompatImageView) bindings[13], (TextInputEditText) bindings[14], (AppCompatImageButton) bindings[15], (RecyclerView) bindings[16], (MaterialButton) bindings[17], (MaterialToolbar) bindings[18]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setChatFragment(@Nullable JivoChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    @Override
    public void setChatViewModel(@Nullable ChatViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.chatFragment == variableId) {
            setChatFragment((JivoChatFragment) variable);
        } else if (BR.chatViewModel == variableId) {
            setChatViewModel((ChatViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
