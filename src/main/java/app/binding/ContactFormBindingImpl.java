/*
 * Binds a contact form to a ContactFormViewModel: three text inputs, a submit button and a footer
 * text. There are nine LiveData slots, and slot n sets dirty bit 1<<n; 0x400 marks a new view
 * model and 0x800 a full refresh. executeBindings snapshots and clears the bits, reads only the
 * sources whose bits are set, and pushes their values into the views. Edits typed into the inputs
 * flow back the other way through the InverseBindingListener fields, which write into the view
 * model's MutableLiveData. Taps on the submit button reach the view model through onClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fensanix.sdk.generated.callback.OnClickListener;

import app.adapters.BindingAdapters;
import com.fensanix.sdk.BR;
import res.ViewIds;
import app.contactform.ContactFormViewModel;

public class ContactFormBindingImpl extends ChatInputBinding implements OnClickListener.Listener {
    /**
     * Only the title view is found by id, at index 9. Indices 0 to 8 come from tagged views in the
     * layout, and the constructor clears their tags.
     */
    private static final SparseIntArray idMap = new SparseIntArray();

    static {
        idMap.put(ViewIds.title, 9);
    }

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    @NonNull
    private final TextInputLayout firstLayout;
    @NonNull
    private final TextInputLayout secondLayout;
    @NonNull
    private final TextInputLayout thirdLayout;
    @NonNull
    private final AppCompatTextView footerText;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Attached to nameInput on a full refresh. After each edit the new text goes into slot 4's
     * LiveData; its change marks 0x10, and the next pass sends the text back to the field through
     * setText.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.nameText
            String newValue = TextViewBindingAdapter.getTextString(nameInput);
            ContactFormViewModel viewModel = ContactFormBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.nameText != null
                androidx.lifecycle.MutableLiveData noteObservableField = viewModel.nameText();
                if (noteObservableField != null) {
                    // setValue must run on the main thread, which is where the text watcher
                    // delivers view edits.
                    noteObservableField.setValue(newValue);
                }
            }
        }
    };
    /**
     * Works the same way as firstTextListener, for emailInput and slot 7 (bit 0x80).
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.emailText
            String newValue = TextViewBindingAdapter.getTextString(emailInput);
            ContactFormViewModel viewModel = ContactFormBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.emailText != null
                androidx.lifecycle.MutableLiveData noteObservableField = viewModel.emailText();
                if (noteObservableField != null) {
                    noteObservableField.setValue(newValue);
                }
            }
        }
    };
    /**
     * Works the same way for messageInput and slot 6 (bit 0x40).
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.messageText
            String newValue = TextViewBindingAdapter.getTextString(messageInput);
            ContactFormViewModel viewModel = ContactFormBindingImpl.this.viewModel;
            // viewModel != null
            if (viewModel != null) {
                // viewModel.messageText != null
                androidx.lifecycle.MutableLiveData noteObservableField = viewModel.messageText();
                if (noteObservableField != null) {
                    noteObservableField.setValue(newValue);
                }
            }
        }
    };
    // states
    private long dirtyFlags = -1L;

    public ContactFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are ten view slots: 0 to 8 are resolved from layout tags and 9 from idMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idMap));
    }

    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots (0 to 8) that this binding observes. The views passed
        // here become the inherited fields.
        super(bindingComponent, root, 9
                , (AppCompatTextView) bindings[9]
                , (MaterialButton) bindings[7]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[4]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (TextInputLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (TextInputLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.thirdLayout = (TextInputLayout) bindings[5];
        this.thirdLayout.setTag(null);
        this.footerText = (AppCompatTextView) bindings[8];
        this.footerText.setTag(null);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.messageInput.setTag(null);
        setRootTag(root);
        // Callback id 1 routes taps to onClick. The listener is attached to the button only during
        // a full refresh.
        clickListener = new OnClickListener(this, 1);
        // Sets 0x800 so that the first executeBindings reads every source and attaches the
        // listeners and text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every source mask tested in executeBindings
            // includes 0x800, and 0x2000 is derived from one of those masks.
            dirtyFlags = 0x800L;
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
    public void setViewModel(@Nullable ContactFormViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion setViewModel

    @Override
    public final void onClick(int callbackId, View v) {
        // viewModel != null
        ContactFormViewModel viewModel = this.viewModel;
        // The callback id is not checked because submit is the only click handled. A tap with no
        // view model does nothing.
        if (viewModel != null) {
            viewModel.submit();
        }
    }

    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean submitEnabledViewModelValue;
        boolean firstEnabledViewModelValue;
        boolean thirdEnabledViewModelValue;
        boolean secondEnabledViewModelValue;
        boolean footerAvailableViewModelValue;
        boolean fourthEnabledViewModelSecondEnabledSeparat;
        String firstTextViewModelValue;
        String sixTextViewModelValue;
        String sevenTextViewModelValue;
        int footerVisibility;

        synchronized (this) {
            // The bits are taken and reset under the lock, so notifications during binding
            // schedule another pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactFormViewModel viewModel = this.viewModel;

        // Bit layout: 0x1 submitEnabled, 0x2 firstEnabled, 0x4 thirdEnabled, 0x8 secondEnabled,
        // 0x10 nameText, 0x20 footerAvailable, 0x40 messageText, 0x80 emailText, 0x100
        // footerHidden. Each source is read when its own bit, 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xdffL) != 0L) {
            androidx.lifecycle.LiveData firstEnabledViewModel = null;
            androidx.lifecycle.LiveData thirdEnabledViewModel = null;
            androidx.lifecycle.LiveData footerAvailableViewModel = null;
            androidx.lifecycle.LiveData sixTextViewModel = null;
            androidx.lifecycle.LiveData firstTextViewModel = null;
            androidx.lifecycle.LiveData submitEnabledViewModel = null;
            androidx.lifecycle.LiveData sevenTextViewModel = null;
            androidx.lifecycle.LiveData secondEnabledViewModel = null;

            // Example: when only submitEnabled changed (0x1), only this block reads a source. The
            // other values get defaults, and the matching masks skip their setters.
            if ((dirtyFlags & 0xc01L) != 0L) {
                submitEnabledViewModel = viewModel != null ? viewModel.submitEnabled() : null;
                updateLiveDataRegistration(0, submitEnabledViewModel);
                // safeUnbox turns a null Boolean into false, so an empty LiveData or a missing
                // view model disables the button.
                submitEnabledViewModelValue = ViewDataBinding.safeUnbox(submitEnabledViewModel != null ? (Boolean) submitEnabledViewModel.getValue() : null);
            } else {
                // This default is never applied, because the setter below is guarded by the same
                // mask.
                submitEnabledViewModelValue = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                firstEnabledViewModel = viewModel != null ? viewModel.firstEnabled() : null;
                updateLiveDataRegistration(1, firstEnabledViewModel);
                firstEnabledViewModelValue = ViewDataBinding.safeUnbox(firstEnabledViewModel != null ? (Boolean) firstEnabledViewModel.getValue() : null);
            } else {
                firstEnabledViewModelValue = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                thirdEnabledViewModel = viewModel != null ? viewModel.thirdEnabled() : null;
                updateLiveDataRegistration(2, thirdEnabledViewModel);
                thirdEnabledViewModelValue = ViewDataBinding.safeUnbox(thirdEnabledViewModel != null ? (Boolean) thirdEnabledViewModel.getValue() : null);
            } else {
                thirdEnabledViewModelValue = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                secondEnabledViewModel = viewModel != null ? viewModel.secondEnabled() : null;
                updateLiveDataRegistration(3, secondEnabledViewModel);
                secondEnabledViewModelValue = ViewDataBinding.safeUnbox(secondEnabledViewModel != null ? (Boolean) secondEnabledViewModel.getValue() : null);
            } else {
                secondEnabledViewModelValue = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                firstTextViewModel = viewModel != null ? viewModel.nameText() : null;
                updateLiveDataRegistration(4, firstTextViewModel);
                firstTextViewModelValue = firstTextViewModel != null ? (String) firstTextViewModel.getValue() : null;
            } else {
                firstTextViewModelValue = null;
            }
            // 0xd20 also contains 0x100, so a change in footerHidden re-reads footerAvailable too.
            // The footer's visibility depends on both values.
            if ((dirtyFlags & 0xd20L) != 0L) {
                footerAvailableViewModel = viewModel != null ? viewModel.footerAvailable() : null;
                updateLiveDataRegistration(5, footerAvailableViewModel);
                footerAvailableViewModelValue = ViewDataBinding.safeUnbox(footerAvailableViewModel != null ? (Boolean) footerAvailableViewModel.getValue() : null);
                // The condition is already true here, so this records 0x2000 when the footer is
                // available and 0x1000 when it is not. Only 0x2000 leads to footerHidden being
                // read below.
                dirtyFlags |= ((dirtyFlags & 0xd20L) != 0L ? (footerAvailableViewModelValue ? 0x2000L : 0x1000L) : dirtyFlags);
                // The three input layouts get the opposite of footerAvailable. For example,
                // footerAvailable true gives false, which disables all three.
                fourthEnabledViewModelSecondEnabledSeparat = (dirtyFlags & 0xc20L) != 0L ?  (!footerAvailableViewModelValue) : false;
            } else {
                footerAvailableViewModelValue = false;
                fourthEnabledViewModelSecondEnabledSeparat = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                sixTextViewModel = viewModel != null ? viewModel.messageText() : null;
                updateLiveDataRegistration(6, sixTextViewModel);
                sixTextViewModelValue = sixTextViewModel != null ? (String) sixTextViewModel.getValue() : null;
            } else {
                sixTextViewModelValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                sevenTextViewModel = viewModel != null ? viewModel.emailText() : null;
                updateLiveDataRegistration(7, sevenTextViewModel);
                sevenTextViewModelValue = sevenTextViewModel != null ? (String) sevenTextViewModel.getValue() : null;
            } else {
                sevenTextViewModelValue = null;
            }
        } else {
            firstEnabledViewModelValue = false;
            submitEnabledViewModelValue = false;
            thirdEnabledViewModelValue = false;
            secondEnabledViewModelValue = false;
            firstTextViewModelValue = null;
            footerAvailableViewModelValue = false;
            fourthEnabledViewModelSecondEnabledSeparat = false;
            sixTextViewModelValue = null;
            sevenTextViewModelValue = null;
        }
        // the footer is shown only while footerAvailable is true and footerHidden is false
        if ((dirtyFlags & 0x2000L) != 0L) {
            // footerHidden is read and registered on slot 8 only while the footer is available.
            // Otherwise slot 8 keeps the registration it last had.
            androidx.lifecycle.LiveData footerHiddenViewModel = viewModel != null ? viewModel.footerHidden() : null;
            updateLiveDataRegistration(8, footerHiddenViewModel);
            boolean footerHiddenViewModelValue = ViewDataBinding.safeUnbox(footerHiddenViewModel != null ? (Boolean) footerHiddenViewModel.getValue() : null);
            dirtyFlags |= ((dirtyFlags & 0x2000L) != 0L ? (footerHiddenViewModelValue ? 0x8000L : 0x4000L) : dirtyFlags);
            footerVisibility = footerHiddenViewModelValue ? View.GONE : View.VISIBLE;
        } else {
            // When 0x2000 is clear this VISIBLE is only a placeholder. If 0xd20 is set,
            // footerAvailable was false, so the next step turns it into GONE.
            footerVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xd20L) != 0L) {
            // Worked cases: available true with hidden false gives VISIBLE. Available true with
            // hidden true gives GONE. Available false gives GONE whatever hidden is.
            footerVisibility = footerAvailableViewModelValue ? footerVisibility : View.GONE;
        } else {
            // Not applied, since the visibility setter below uses the same 0xd20 guard.
            footerVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xc20L) != 0L) {
            // The same footerAvailable-derived value goes to all three layouts. Each field's own
            // flag is passed separately to setLayoutState just after.
            this.firstLayout.setEnabled(fourthEnabledViewModelSecondEnabledSeparat);
            this.secondLayout.setEnabled(fourthEnabledViewModelSecondEnabledSeparat);
            this.thirdLayout.setEnabled(fourthEnabledViewModelSecondEnabledSeparat);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Slot 1's flag (0x2) goes to the first layout, slot 3's (0x8) to the second and slot
            // 2's (0x4) to the third.
            BindingAdapters.setLayoutState(this.firstLayout, firstEnabledViewModelValue);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            BindingAdapters.setLayoutState(this.secondLayout, secondEnabledViewModelValue);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdapters.setLayoutState(this.thirdLayout, thirdEnabledViewModelValue);
        }
        if ((dirtyFlags & 0xd20L) != 0L) {
            this.footerText.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.submitButton.setEnabled(submitEnabledViewModelValue);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // Listeners and text watchers are attached only on a full refresh. They read the
            // binding's current viewModel when they fire, so a new view model needs no
            // re-attachment.
            this.submitButton.setOnClickListener(clickListener);
            // The last argument is the after-change listener. The null before, on and after
            // callbacks mean only the write-back runs on each edit.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, thirdTextListener);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when its contents already
            // match. That lets a write-back from the name listener return here without replacing
            // the typed text.
            TextViewBindingAdapter.setText(this.nameInput, firstTextViewModelValue);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, sevenTextViewModelValue);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(this.messageInput, sixTextViewModelValue);
        }
    }
    //endregion executeBindings

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the slots registered in executeBindings: 0 submitEnabled, 1
        // firstEnabled, 2 thirdEnabled, 3 secondEnabled, 4 nameText, 5 footerAvailable, 6
        // messageText, 7 emailText, 8 footerHidden. Slot n's handler sets bit 1<<n.
        switch (localFieldId) {
            case 0:
                return onChangeFirstEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeSecondEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeThirdEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeFourthEnabled((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeFirstText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeDetailFlag((androidx.lifecycle.LiveData) object, fieldId);
            case 6:
                return onChangeSixText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeSeventhText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeEighthFlag((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstEnabled(androidx.lifecycle.LiveData viewModelFirstEnabled, int fieldId) {
        // Returning true asks the base class to schedule a rebind. Field ids other than BR._all
        // are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondEnabled(androidx.lifecycle.LiveData viewModelSecondEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdEnabled(androidx.lifecycle.LiveData viewModelThirdEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthEnabled(androidx.lifecycle.LiveData viewModelFourthEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstText(androidx.lifecycle.MutableLiveData viewModelFirstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, which drives both the input layouts' enabled state and the footer's visibility.
     */
    private boolean onChangeDetailFlag(androidx.lifecycle.LiveData viewModelDetailFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSixText(androidx.lifecycle.MutableLiveData viewModelSixText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeventhText(androidx.lifecycle.MutableLiveData viewModelSeventhText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x100. That bit is inside 0xd20, so footerAvailable is re-read before footerHidden is
     * consulted again.
     */
    private boolean onChangeEighthFlag(androidx.lifecycle.LiveData viewModelEighthFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    //endregion onFieldChange

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than viewModel returns false and leaves the binding unchanged.
        if (com.fensanix.sdk.BR.viewModel == variableId) {
            setViewModel((app.contactform.ContactFormViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
