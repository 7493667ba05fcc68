/*
 * Binds the sign-in code screen to SignInFragmentVM. setVariable stores the view model and
 * registers it in slot 3. executeBindings then observes its title, subtitle, phoneVerification and
 * smsCode LiveData in slots 0, 1, 2 and 4, and pushes their values into the title, the subtitle,
 * the code field and the submit button. Each source owns one bit of mDirtyFlags, and bit masks
 * make each change touch only the views that depend on it.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsAuthKt;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.Validator;
import ua.com.wl.dlp.BR;

public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The close button and the view with id title are found by id, at indices 5 and 6; index 6
        // is the view the constructor passes as composeView.
        sViewsWithIds.put(R.id.close_sign_in_btn, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    // bit 0: title, bit 1: subtitle, bit 2: phone verification, bit 3: vm, bit 4: sms code, bit 5: full rebind
    public long mDirtyFlags = -1L;

    public FragmentSignInBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: 5 close button, 1 subtitle, 3 title, 4 submit button, 2 code field, 6
        // ComposeView.
        super(bindingComponent, root, (AppCompatImageView) bindings[5], (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[3], (MaterialButton) bindings[4], (PasswordField) bindings[2], (ComposeView) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        titleView.setTag(null);
        submitButton.setTag(null);
        codeField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a change during this pass schedule a
        // new pass instead of vanishing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignInFragmentVM vm = mVm;
        int phoneVerified = 0;
        String smsCodeValue;
        String titleValue;
        VerificationTypeEnum verificationType;
        String subtitleValue;
        boolean codeValid;
        int titleEnabled;
        // 0x3f is every bit; when none is set, nothing is read and no view is touched.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x38 is vm, sms code and full rebind, the only cases in which the code text can have
            // changed.
            long smsCodeDirty = dirtyFlags & 0x38L;
            Validator validator;
            if (smsCodeDirty != 0L) {
                LiveData smsCode;
                if (vm != null) {
                    validator = vm.validator;
                    smsCode = vm.smsCode;
                } else {
                    smsCode = null;
                    validator = null;
                }
                // Re-registering slot 4 each time swaps the observer for a different LiveData and
                // drops it when the view model is null.
                updateLiveDataRegistration(4, smsCode);
                if (smsCode != null) {
                    smsCodeValue = (String) smsCode.getValue();
                } else {
                    smsCodeValue = null;
                }
            } else {
                smsCodeValue = null;
                validator = null;
            }
            int codeLength;
            // 0x3a adds the subtitle bit because bindSubtitle also needs codeLength.
            if ((dirtyFlags & 0x3aL) != 0L) {
                if (vm != null) {
                    codeLength = vm.codeLength;
                } else {
                    codeLength = 0;
                }
                // The code is valid only when the sms code was re-read in this pass and the view
                // model supplied a validator; the check is Validator.Companion.isExactLength with
                // the view model's codeLength.
                codeValid = smsCodeDirty != 0L && validator != null ? Validator.Companion.isExactLength(codeLength, smsCodeValue) : false;
            } else {
                codeValid = false;
                codeLength = 0;
            }
            // verificationType feeds both bindTitle and bindSubtitle, so mask 0x2f covers every
            // bit except the sms code.
            verificationType = (dirtyFlags & 0x2fL) != 0L && vm != null ? vm.verificationType : null;
            if ((dirtyFlags & 0x2dL) != 0L) {
                LiveData title;
                LiveData phoneVerification;
                if (vm != null) {
                    title = vm.title;
                    phoneVerification = vm.phoneVerification;
                } else {
                    phoneVerification = null;
                    title = null;
                }
                updateLiveDataRegistration(0, title);
                updateLiveDataRegistration(2, phoneVerification);
                titleValue = title != null ? (String) title.getValue() : null;
                // safeUnbox maps a null Boolean to false, so the title stays disabled until
                // phoneVerification holds true.
                phoneVerified = safeUnbox(phoneVerification != null ? (Boolean) phoneVerification.getValue() : null) ? 1 : 0;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                LiveData subtitle;
                if (vm != null) {
                    subtitle = vm.subtitle;
                } else {
                    subtitle = null;
                }
                updateLiveDataRegistration(1, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            // The flag moves into titleEnabled before the variable is reused for codeLength.
            titleEnabled = phoneVerified;
            phoneVerified = codeLength;
        } else {
            titleEnabled = 0;
            codeValid = false;
            verificationType = null;
            smsCodeValue = null;
            titleValue = null;
            subtitleValue = null;
        }
        // from here on phoneVerified holds the expected code length
        if ((0x2aL & dirtyFlags) != 0L) {
            // Example: a subtitle-only change sets bit 1 (0x02). Masks 0x2a and 0x3a match, so the
            // subtitle is rebound with the code length. Mask 0x38 does not match, so the button
            // and the code field are left alone.
            AttrsAuthKt.bindSubtitle(subtitleView, subtitleValue, verificationType, phoneVerified);
        }
        if ((0x2cL & dirtyFlags) != 0L) {
            // Mask 0x2c leaves out the title bit, so a change to the title text alone does not
            // re-run this.
            titleView.setEnabled(titleEnabled != 0);
        }
        if ((0x2dL & dirtyFlags) != 0L) {
            AttrsAuthKt.bindTitle(titleView, titleEnabled != 0, titleValue, verificationType);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            submitButton.setEnabled(codeValid);
            // TextViewBindingAdapter.setText returns early when the field already shows the same
            // text, so echoing typed input back through smsCode does not rewrite the field.
            TextViewBindingAdapter.setText(codeField, smsCodeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 5 alone is inside every mask used by executeBindings, so one pass rebinds all
            // views.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData title = (LiveData) object;
                // LiveData observers report with BR._all, so each new title value sets bit 0.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData subtitle = (LiveData) object;
                return onChangeVmPasswordError(fieldId);
            }
            case 2: {
                LiveData phoneVerification = (LiveData) object;
                return onChangeVmLoadingState(fieldId);
            }
            case 3: {
                SignInFragmentVM vm = (SignInFragmentVM) object;
                return onChangeVm(fieldId);
            }
            case 4: {
                LiveData smsCode = (LiveData) object;
                // Slot 4 is smsCode; its handler sets bit 4, which only the code field, the button
                // and the validity check depend on.
                return onChangeVmSmsCode(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            SignInFragmentVM vm = (SignInFragmentVM) variable;
            updateRegistration(3, vm);
            this.mVm = vm;
            synchronized (this) {
                // Bit 3 is in every mask, since each value is read through the view model.
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeVm(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 2, the phoneVerification bit, which drives the title's enabled state and
     * bindTitle.
     */
    public final boolean onChangeVmLoadingState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVmSmsCode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 1, the subtitle bit read by bindSubtitle.
     */
    public final boolean onChangeVmPasswordError(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

}
