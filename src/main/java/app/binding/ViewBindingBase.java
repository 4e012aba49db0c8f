package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import card.CardCallbacks;
import card.CardViewModel;
import res.LayoutIds;

/** Binding of dg_item_agent_image (an agent's image message). */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final AppCompatImageView ivIcon;

    public final MaterialCardView cardView;

    public final TextView tvTitle;

    public final AppCompatImageView ivAction;

    public final LinearLayout statusLayout;

    public final AppCompatImageView ivAvatar;

    public final ProgressBar progressBar;

    public final TextView tvCount;

    @Nullable
    protected CardCallbacks mViewModelMessage;

    @Nullable
    protected CardViewModel mViewModelAttachment;

    protected ViewBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView ivIcon, MaterialCardView cardView, TextView tvTitle, AppCompatImageView ivAction, LinearLayout statusLayout, AppCompatImageView ivAvatar, ProgressBar progressBar, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.cardView = cardView;
        this.tvTitle = tvTitle;
        this.ivAction = ivAction;
        this.statusLayout = statusLayout;
        this.ivAvatar = ivAvatar;
        this.progressBar = progressBar;
        this.tvCount = tvCount;
    }

    public abstract void setViewModelMessage(@Nullable CardCallbacks viewModelMessage);

    public abstract void setViewModelAttachment(@Nullable CardViewModel viewModelAttachment);

    @NonNull
    public static ViewBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ViewBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.agentImage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewBindingBase bind(@NonNull View view) {
        return (ViewBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.agentImage);
    }
}
