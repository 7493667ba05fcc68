/*
 * Base for the sign-up screen binding. It keeps references to the name, login and email inputs,
 * the password field and its toggle icon, the title and subtitle texts, the submit button, the
 * scroll container and two ComposeViews, plus the view model field. A subclass finds these views
 * in the inflated layout and passes them to the constructor, which only stores them.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class FragmentSignUpBinding extends ViewDataBinding {

    public final ComposeView composeFirst;

    public final ComposeView composeSecond;

    public final AppCompatEditText emailField;

    public final MaterialTextView titleView;

    public final MaterialButton submitButton;

    public final AppCompatEditText nameField;

    public final AppCompatEditText loginField;

    public final PasswordField passwordField;

    public final NestedScrollView scrollContainer;

    public final MaterialTextView subtitleView;

    public final AppCompatImageView togglePasswordIcon;

    public SignUpFragmentVM mVm;

    /**
     * Parameters follow the order of the subclass's call, not the field order, so a new view must
     * be added in the same position on both sides.
     */
    public FragmentSignUpBinding(Object bindingComponent, View root, AppCompatEditText emailField,
            AppCompatImageView togglePasswordIcon, MaterialButton submitButton, AppCompatEditText nameField,
            AppCompatEditText loginField, MaterialTextView titleView, MaterialTextView subtitleView,
            NestedScrollView scrollContainer, PasswordField passwordField, ComposeView composeFirst, ComposeView composeSecond) {
        // Reserves nine observable slots for registrations made by a subclass.
        super(bindingComponent, root, 9);
        this.emailField = emailField;
        this.togglePasswordIcon = togglePasswordIcon;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.loginField = loginField;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.scrollContainer = scrollContainer;
        this.passwordField = passwordField;
        this.composeFirst = composeFirst;
        this.composeSecond = composeSecond;
    }
}
