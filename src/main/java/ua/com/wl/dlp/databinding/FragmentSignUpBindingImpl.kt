/*
 * Binds the sign-up screen's views to a SignUpFragmentVM through Android data binding. The view
 * model and each LiveData it exposes get a numbered observer slot, and a change on a slot sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, reads only the inputs the bits touch, and updates only the views that depend on them.
 * Beyond copying text, its main work is the submit button, whose enabled state comes from a chain
 * of checks on the SMS code length, name, city, terms and email. Until setVariable supplies the
 * view model, a pass binds nulls and defaults.
 */
package ua.com.wl.dlp.databinding

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.widgets.WhitespaceInputFilter
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.presentation.views.binding.bindCompose
import ua.com.wl.presentation.views.binding.bindSubtitle
import ua.com.wl.presentation.views.binding.bindTitle
import ua.com.wl.presentation.views.binding.setUnderlinedText
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField
import ua.com.wl.utils.Validator
import ua.com.wl.utils.foregroundColored
import app.listeners.LinkClickListener
import ua.com.wl.dlp.BR

/**
 * The views found by mapBindings arrive in os by slot index, and each slot is cast to the type the
 * parent class expects at that position, so a slot number that does not match the layout would
 * fail the cast or bind the wrong view.
 */
class FragmentSignUpBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : FragmentSignUpBinding(bindingComponent, root, os[12] as AppCompatEditText?, os[10] as AppCompatImageView?, os[7] as MaterialButton?, os[4] as AppCompatEditText?, os[3] as AppCompatEditText?, os[1] as MaterialTextView?, os[8] as MaterialTextView?, os[0] as NestedScrollView?, os[2] as PasswordField?, os[5] as ComposeView?, os[11] as ComposeView?) {
    /**
     * Scans root for the 14 views this layout binds, placing tagged views and the ids listed in
     * sViewsWithIds into their slots, then hands that array to the primary constructor.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds))

    /**
     * The low dirty bits map to observed fields: 1 phoneNumber, 2 smsCodeInput, 4 email,
     * 8 isTermsAccepted, 16 resendState, 32 code, 64 nameInput, 128 vm, 256 selectedCityId, and 512
     * marks a full rebind. The bits from 1024 up are set only inside executeBindings, to record
     * which side of each ternary was taken.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Held here rather than in the parent class; it is taken from slot 6 and configured only
     * during a full rebind.
     */
    @JvmField
    val termsTextView: MaterialTextView

    init {
        os[13] as LinearLayoutCompat?
        os[9] as LinearLayoutCompat?
        submitButton.setTag(null)
        loginField.setTag(null)
        termsTextView = os[6] as MaterialTextView
        termsTextView.setTag(null)
        nameField.setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        scrollContainer.setTag(null)
        passwordField.setTag(null)
        composeFirst.setTag(null)
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this)
        // Replaces the initial -1 with only the full-rebind bit, so the first pass runs every
        // binding, including the static setup under bit 512.
        invalidateAll()
    }

    /**
     * True while any dirty bit set by a field change, setVariable or invalidateAll has not yet
     * been consumed by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 512 alone is enough because every mask tested in executeBindings includes
            // 512.
            mDirtyFlags = 512L
        }
        requestRebind()
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, so the caller learns the variable is
     * not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (BR.viewModel == variableId) {
            // Slot 7 is re-registered to the new view model before it is stored, so the view
            // model's own change notifications reach onFieldChange and set bit 128.
            val vm = variable as SignUpFragmentVM?
            updateRegistration(7, vm)
            mVm = vm
            synchronized(this) {
                // Bit 128 appears in every mask except the lone 512 test, so a new view model
                // reruns every binding that reads from it.
                mDirtyFlags = mDirtyFlags or 128L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Routes a change from an observer slot to the bit for that input. Slots 0 to 6 and 8 are
     * LiveData and slot 7 is the view model, matching the numbers passed to
     * updateLiveDataRegistration and updateRegistration. A change counts only when fieldId is
     * BR._all, and returning true makes the base class request a rebind. An unknown slot returns
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var handled = false
        when (localFieldId) {
            // Slot 0 is handled inline rather than through a helper, with the same effect: bit 1
            // for phoneNumber.
            0 -> {
                `object` as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        handled = true
                    }
                }
                return handled
            }
            1 -> {
                `object` as LiveData<*>?
                return onSmsCodeInputChanged(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onEmailTextChanged(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                return onTermsAcceptedChanged(fieldId)
            }
            4 -> {
                `object` as LiveData<*>?
                return onResendStateChanged(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                return onCodeChanged(fieldId)
            }
            6 -> {
                `object` as LiveData<*>?
                return onNameTextChanged(fieldId)
            }
            7 -> {
                `object` as SignUpFragmentVM?
                return onViewModelChanged(fieldId)
            }
            8 -> {
                `object` as LiveData<*>?
                return onSelectedCityIdChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Each helper below follows one pattern: for BR._all it sets its single bit under the lock and
     * returns true, and for any specific property id it returns false.
     */
    fun onViewModelChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    /**
     * Bit 64 refreshes the name field text under mask 704 and reruns the submit chain under mask
     * 974.
     */
    fun onNameTextChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 feeds both the submit chain (974) and the password field text (642).
     */
    fun onSmsCodeInputChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 32 reaches only bindTitle, through mask 688.
     */
    fun onCodeChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * Bit 16 affects the subtitle's enabled state (656) and the text from bindTitle (688).
     */
    fun onResendStateChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    /**
     * Bit 8 matters only to the submit chain, because the terms view is configured only on a full
     * rebind.
     */
    fun onTermsAcceptedChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 4 refreshes the login field text (644) and reruns the submit chain (974).
     */
    fun onEmailTextChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 256 is read only by the submit chain, as part of mask 974.
     */
    fun onSelectedCityIdChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    /**
     * Works in two phases: it first reads each input whose mask overlaps the dirty bits, then
     * pushes results into the views whose masks overlap. While computing, it ORs in bits from 1024
     * up to record the branch taken at each choice, and later steps test those bits to decide
     * whether to evaluate the next input. The high bits live only in the local copy and are
     * dropped when the method returns.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the flags together under the lock means a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm: SignUpFragmentVM? = mVm
        val type: VerificationTypeEnum?
        var brandConfigurator: Configurator?
        var showEmailField: Boolean
        val emailFieldVisibility: Int
        val phoneNumber: String?
        val validator: Validator?
        val smsCode: String?
        var emailLiveData: LiveData<*>?
        var email: String?
        val code: String?
        val canResend: Boolean
        val digitCount: Int
        val isSmsCodeValid: Boolean
        var nameLiveData: LiveData<*>?
        var name: String?
        if ((dirtyFlags and 1023L) != 0L) {
            // The block is skipped unless some low bit is set. Mask 689 is full rebind, vm, code,
            // resendState and phoneNumber, exactly the inputs of bindSubtitle and bindTitle, the
            // two users of type.
            if ((dirtyFlags and 689L) != 0L && vm != null) {
                type = vm.type
            } else {
                type = null
            }
            // Only a full rebind or a new view model can change the configurator flag, so mask 640
            // gates both the flag and the login field's visibility.
            if ((dirtyFlags and 640L) != 0L) {
                if (vm != null) {
                    brandConfigurator = vm.brandConfigurator
                } else {
                    brandConfigurator = null
                }
                if (brandConfigurator != null) {
                    showEmailField = brandConfigurator.getBoolean("DLP_AUTH_SHOW_EMAIL_FIELD", false)
                } else {
                    showEmailField = false
                }
                if ((dirtyFlags and 640L) != 0L) {
                    // Records the flag's value as bit 2097152 for true or 1048576 for false.
                    dirtyFlags = if (showEmailField) {
                        dirtyFlags or 2097152L
                    } else {
                        dirtyFlags or 1048576L
                    }
                }
                // The login field is shown only when the configurator flag is true, and a null vm or
                // null configurator counts as false.
                emailFieldVisibility = if (showEmailField) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                showEmailField = false
                emailFieldVisibility = View.VISIBLE
                brandConfigurator = null
            }
            // Mask 641 is phoneNumber, vm or full rebind. Slot 0 is re-pointed at the current view
            // model's LiveData, or cleared when vm is null.
            if ((dirtyFlags and 641L) != 0L) {
                val phoneNumberLiveData: LiveData<*>?
                if (vm != null) {
                    phoneNumberLiveData = vm.phoneNumber
                } else {
                    phoneNumberLiveData = null
                }
                updateLiveDataRegistration(0, phoneNumberLiveData)
                if (phoneNumberLiveData != null) {
                    phoneNumber = phoneNumberLiveData.value
                } else {
                    phoneNumber = null
                }
            } else {
                phoneNumber = null
            }
            // The SMS code and validator are read for any bit in 974, because the submit chain
            // starts with the length check; the code also supplies the password field text.
            if ((dirtyFlags and 974L) != 0L) {
                val smsCodeLiveData: LiveData<*>?
                if (vm != null) {
                    smsCodeLiveData = vm.smsCodeInput
                    validator = vm.validator
                } else {
                    validator = null
                    smsCodeLiveData = null
                }
                updateLiveDataRegistration(1, smsCodeLiveData)
                if (smsCodeLiveData != null) {
                    smsCode = smsCodeLiveData.value
                } else {
                    smsCode = null
                }
            } else {
                validator = null
                smsCode = null
            }
            if ((dirtyFlags and 644L) != 0L) {
                if (vm != null) {
                    emailLiveData = vm.email
                } else {
                    emailLiveData = null
                }
                updateLiveDataRegistration(2, emailLiveData)
                if (emailLiveData != null) {
                    email = emailLiveData.value
                } else {
                    email = null
                }
            } else {
                emailLiveData = null
                email = null
            }
            // resendState and code are observed together because bindTitle needs both. A null
            // resendState unboxes to false, so canResend is false.
            if ((dirtyFlags and 688L) != 0L) {
                val resendStateLiveData: LiveData<*>?
                val codeLiveData: LiveData<*>?
                if (vm != null) {
                    resendStateLiveData = vm.resendState
                    codeLiveData = vm.code
                } else {
                    codeLiveData = null
                    resendStateLiveData = null
                }
                updateLiveDataRegistration(4, resendStateLiveData)
                updateLiveDataRegistration(5, codeLiveData)
                val resendState: Boolean? = if (resendStateLiveData != null) resendStateLiveData.value else null
                if (codeLiveData != null) {
                    code = codeLiveData.value
                } else {
                    code = null
                }
                canResend = ViewDataBinding.safeUnbox(resendState)
            } else {
                code = null
                canResend = false
            }
            // Mask 975 is the submit chain plus phoneNumber, since digitCount feeds both the
            // length check and bindSubtitle.
            if ((dirtyFlags and 975L) != 0L) {
                if (vm != null) {
                    digitCount = vm.digitCount
                } else {
                    digitCount = 0
                }
                if ((dirtyFlags and 974L) != 0L) {
                    if (validator != null) {
                        // isSmsCodeValid needs a non-null validator, but the check itself is
                        // the static Validator.isExactLength. A missing validator therefore forces
                        // false even when the length would pass.
                        isSmsCodeValid = Validator.isExactLength(digitCount, smsCode)
                    } else {
                        isSmsCodeValid = false
                    }
                    if ((dirtyFlags and 974L) != 0L) {
                        // Bit 2048 marks a valid code and 1024 an invalid one, and only 2048 lets
                        // the chain go on to the name check.
                        dirtyFlags = if (isSmsCodeValid) {
                            dirtyFlags or 2048L
                        } else {
                            dirtyFlags or 1024L
                        }
                    }
                } else {
                    isSmsCodeValid = false
                }
            } else {
                digitCount = 0
                isSmsCodeValid = false
            }
            // Read here for the name field text; the submit chain reads it again below, behind bit
            // 2048.
            if ((dirtyFlags and 704L) != 0L) {
                if (vm != null) {
                    nameLiveData = vm.nameInput
                } else {
                    nameLiveData = null
                }
                updateLiveDataRegistration(6, nameLiveData)
                if (nameLiveData != null) {
                    name = nameLiveData.value
                } else {
                    name = null
                }
            } else {
                nameLiveData = null
                name = null
            }
        } else {
            // With no dirty input every value takes its default, and no later mask can match, so
            // no view is touched in this pass.
            code = null
            type = null
            brandConfigurator = null
            validator = null
            smsCode = null
            emailLiveData = null
            phoneNumber = null
            nameLiveData = null
            name = null
            email = null
            emailFieldVisibility = View.VISIBLE
            canResend = false
            showEmailField = false
            digitCount = 0
            isSmsCodeValid = false
        }
        // What follows is a short-circuit AND chain written out step by step. Each later input is
        // read and observed only when the step before it set its branch bit. Submit is enabled
        // only when the length is valid, the trimmed nameInput is not empty, selectedCityId is not
        // null and isTermsAccepted is true. Once those hold, it also needs either a valid, non-empty
        // email or the email flag to be off.
        var nameEntered: Boolean
        // Bit 2048 means the length check passed. Only then is nameInput observed through this
        // path.
        if ((dirtyFlags and 2048L) != 0L) {
            // Re-read here because the read under mask 704 is skipped when only bits outside it
            // changed, for example when only smsCodeInput changed.
            if (vm != null) {
                nameLiveData = vm.nameInput
            }
            updateLiveDataRegistration(6, nameLiveData)
            if (nameLiveData != null) {
                name = nameLiveData.value
            }
            // Trimming makes a name of only spaces count as empty, so "   " leaves nameEntered
            // false.
            nameEntered = !TextUtils.isEmpty(name?.trim())
        } else {
            nameEntered = false
        }
        // This is the AND step: whenever the chain is dirty, an invalid code forces false whatever
        // the name is. The result is recorded as 524288 for true or 262144 for false.
        if ((dirtyFlags and 974L) != 0L) {
            if (!isSmsCodeValid) {
                nameEntered = false
            }
            if ((dirtyFlags and 974L) != 0L) {
                dirtyFlags = if (nameEntered) {
                    dirtyFlags or 524288L
                } else {
                    dirtyFlags or 262144L
                }
            }
        } else {
            nameEntered = false
        }
        var citySelected: Boolean
        // Slot 8 is registered or refreshed only once the code and name pass. A later change to
        // either of those sets a bit in 974, which reruns the chain and reaches this step again.
        if ((dirtyFlags and 524288L) != 0L) {
            val selectedCityIdLiveData: LiveData<*>?
            if (vm != null) {
                selectedCityIdLiveData = vm.selectedCityId
            } else {
                selectedCityIdLiveData = null
            }
            updateLiveDataRegistration(8, selectedCityIdLiveData)
            // Any non-null city id counts as selected, and the id's value is not checked.
            citySelected = (if (selectedCityIdLiveData != null) selectedCityIdLiveData.value else null) != null
        } else {
            citySelected = false
        }
        if ((dirtyFlags and 974L) != 0L) {
            if (!nameEntered) {
                citySelected = false
            }
            if ((dirtyFlags and 974L) != 0L) {
                // Bit 32768 records a selected city and 16384 its absence; only 32768 leads on to
                // the terms check.
                dirtyFlags = if (citySelected) {
                    dirtyFlags or 32768L
                } else {
                    dirtyFlags or 16384L
                }
            }
        } else {
            citySelected = false
        }
        var termsAccepted: Boolean
        if ((dirtyFlags and 32768L) != 0L) {
            val termsAcceptedLiveData: LiveData<*>?
            if (vm != null) {
                termsAcceptedLiveData = vm.isTermsAccepted
            } else {
                termsAcceptedLiveData = null
            }
            // A null isTermsAccepted unboxes to false, which keeps submit disabled.
            updateLiveDataRegistration(3, termsAcceptedLiveData)
            termsAccepted = ViewDataBinding.safeUnbox(if (termsAcceptedLiveData != null) termsAcceptedLiveData.value else null)
        } else {
            termsAccepted = false
        }
        if ((dirtyFlags and 974L) != 0L) {
            if (!citySelected) {
                termsAccepted = false
            }
            if ((dirtyFlags and 974L) != 0L) {
                // Bit 8192 means code, name, city and terms all passed, and it gates every email
                // step below.
                dirtyFlags = if (termsAccepted) {
                    dirtyFlags or 8192L
                } else {
                    dirtyFlags or 4096L
                }
            }
        } else {
            termsAccepted = false
        }
        val isEmailValid: Boolean
        if ((dirtyFlags and 8192L) != 0L) {
            if (vm != null) {
                // Re-read for the same reason as the name: the read under mask 644 is skipped when
                // neither the email, the view model nor a full rebind is dirty.
                emailLiveData = vm.email
            }
            updateLiveDataRegistration(2, emailLiveData)
            // Without a LiveData, the email value read earlier in this pass, possibly null, is
            // kept.
            email = if (emailLiveData != null) emailLiveData.value else email
            if (validator != null) {
                // Matches email against validator.emailPattern. A null validator yields
                // false.
                isEmailValid = Validator.isMatchesPattern(email, validator.emailPattern)
            } else {
                isEmailValid = false
            }
            if ((dirtyFlags and 8192L) != 0L) {
                // 33554432 marks an email matching the pattern and 16777216 a failing one; only a
                // match leads to the emptiness check.
                dirtyFlags = if (isEmailValid) {
                    dirtyFlags or 33554432L
                } else {
                    dirtyFlags or 16777216L
                }
            }
        } else {
            isEmailValid = false
        }
        var emailNotEmpty: Boolean
        if ((dirtyFlags and 33554432L) != 0L) {
            // Reached only after a pattern match, so an empty string still fails here even if the
            // pattern accepted it.
            emailNotEmpty = !TextUtils.isEmpty(email)
        } else {
            emailNotEmpty = false
        }
        if ((dirtyFlags and 8192L) != 0L) {
            if (!isEmailValid) {
                emailNotEmpty = false
            }
            if ((dirtyFlags and 8192L) != 0L) {
                // 131072 records a usable email. 65536 records an unusable one and sends control
                // to the fallback on the configurator flag.
                dirtyFlags = if (emailNotEmpty) {
                    dirtyFlags or 131072L
                } else {
                    dirtyFlags or 65536L
                }
            }
        } else {
            emailNotEmpty = false
        }
        var isSubmitEnabled: Boolean
        // Bit 65536 means the email check failed. Submit can then still pass when the
        // email field flag is off.
        if ((dirtyFlags and 65536L) != 0L) {
            if (vm != null) {
                // The configurator is read again because the read under mask 640 is skipped unless
                // the view model or a full rebind is dirty.
                brandConfigurator = vm.brandConfigurator
            }
            if (brandConfigurator != null) {
                showEmailField = brandConfigurator.getBoolean("DLP_AUTH_SHOW_EMAIL_FIELD", false)
            }
            if ((dirtyFlags and 640L) != 0L) {
                dirtyFlags = if (showEmailField) dirtyFlags or 2097152L else dirtyFlags or 1048576L
            }
            // With the email field hidden, a missing or invalid email does not block submit.
            // Example: a valid code, name " Ann ", a city id, terms true, flag off and an empty
            // email set 65536 here and enable submit. The same inputs with the flag on leave it
            // disabled.
            isSubmitEnabled = !showEmailField
        } else {
            isSubmitEnabled = false
        }
        // A usable email enables submit whatever the flag says. Outside bit 8192 an earlier step
        // already failed, so submit is false.
        if ((dirtyFlags and 8192L) != 0L) {
            if (emailNotEmpty) {
                isSubmitEnabled = true
            }
        } else {
            isSubmitEnabled = false
        }
        // Final AND: terms, and through it every earlier step, must hold. The result is kept as
        // 8388608 for true or 4194304 for false.
        if ((dirtyFlags and 974L) != 0L) {
            if (!termsAccepted) {
                isSubmitEnabled = false
            }
            if ((dirtyFlags and 974L) != 0L) {
                dirtyFlags = if (isSubmitEnabled) {
                    dirtyFlags or 8388608L
                } else {
                    dirtyFlags or 4194304L
                }
            }
        } else {
            isSubmitEnabled = false
        }
        if ((dirtyFlags and 974L) != 0L) {
            // The button changes only when a chain input, the view model or a full rebind is
            // dirty; otherwise it keeps its last state.
            this.submitButton.setEnabled(isSubmitEnabled)
        }
        if ((dirtyFlags and 644L) != 0L) {
            // loginField gets the email text under mask 644 whether or not the field is currently
            // visible.
            TextViewBindingAdapter.setText(this.loginField, email)
        }
        if ((dirtyFlags and 640L) != 0L) {
            // Visibility and the compose content are refreshed only when the view model changes or
            // a full rebind runs.
            this.loginField.setVisibility(emailFieldVisibility)
            bindCompose(this.composeFirst, vm)
        }
        // Static setup runs only on a full rebind: the terms click listener, the underlined terms
        // text, the name hint and the name input filter. None of it reads the view model.
        if ((dirtyFlags and 512L) != 0L) {
            val view: View = this.termsTextView
            val termsLink = view.resources.getString(R.string.const_terms_link)
            // Each full rebind replaces the listener with a new LinkClickListener holding the
            // terms link string.
            view.setOnClickListener(LinkClickListener(view, 1, termsLink))
            val view1 = this.termsTextView
            setUnderlinedText(view1.resources.getString(R.string.I_ACCEPT_PRIVACY_POLICY), view1)
            val view2 = this.nameField
            val textHint = view2.resources.getString(R.string.PROVIDE_NAME_REG)
            // The hint is the name prompt followed by an asterisk in color_secondary_red, copied
            // into a SpannedString so that later edits to the builder cannot change it.
            val sb = SpannableStringBuilder()
            sb.append(textHint)
            val string = view2.context.getString(R.string.asterisk)
            val context = view2.context
            sb.append(string foregroundColored context.getColorCompat(R.color.color_secondary_red))
            view2.setHint(SpannedString(sb))
            val view3: TextView = this.nameField
            // Assigning filters replaces any filters set in the layout with this single
            // WhitespaceInputFilter.
            view3.filters = arrayOf<InputFilter>(WhitespaceInputFilter())
        }
        if ((dirtyFlags and 704L) != 0L) {
            // The name field displays nameInput, which is the same value the submit chain trims
            // and checks for emptiness.
            TextViewBindingAdapter.setText(this.nameField, name)
        }
        if ((dirtyFlags and 641L) != 0L) {
            // Type was read under 689 and digitCount under 975, and both masks include every bit
            // of 641, so all three arguments are current here.
            bindSubtitle(this.titleView, phoneNumber, type, digitCount)
        }
        if ((dirtyFlags and 656L) != 0L) {
            // Only resendState, vm or a full rebind reaches this, and a null resendState leaves
            // the view disabled.
            this.subtitleView.setEnabled(canResend)
        }
        if ((dirtyFlags and 688L) != 0L) {
            // Mask 688 adds code to the bits of 656, since bindTitle also receives the code.
            bindTitle(this.subtitleView, canResend, code, type)
        }
        if ((dirtyFlags and 642L) != 0L) {
            // The password field shows smsCodeInput, while the length rule above checks that
            // same value against digitCount.
            TextViewBindingAdapter.setText(this.passwordField, smsCode)
        }
    }

    companion object {
        // Layout views that have ids but no binding expressions, mapped to their binding slots
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Slots 9 to 13 follow slots 0 to 8 used by the tagged views. mapBindings fills them
            // by these ids, and the constructor and init read them from os at the same indices.
            sViewsWithIds.put(R.id.mainLayoutSignUp, 9)
            sViewsWithIds.put(R.id.close_sign_up_btn, 10)
            sViewsWithIds.put(R.id.title, 11)
            sViewsWithIds.put(R.id.cities_edit_text, 12)
            sViewsWithIds.put(R.id.layout_terms_check_box, 13)
        }
    }
}
