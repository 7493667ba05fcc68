/*
 * Base for the sign-in code screen binding: it holds the close button, the title and subtitle
 * texts, the code field, the submit button and a ComposeView. It also holds the view model that
 * FragmentSignInBindingImpl assigns and binds from.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.auth.sign_in.SignInFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class FragmentSignInBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;

    public final ComposeView composeView;

    public final PasswordField codeField;

    public final MaterialTextView subtitleView;

    public final MaterialButton submitButton;

    public final MaterialTextView titleView;

    public SignInFragmentVM mVm;

    public FragmentSignInBinding(Object bindingComponent, View root, AppCompatImageView closeButton,
            MaterialTextView subtitleView, MaterialTextView titleView, MaterialButton submitButton, PasswordField codeField,
            ComposeView composeView) {
        // The five observable slots match the four LiveData fields and the view model that the
        // subclass registers in slots 0 to 4.
        super(bindingComponent, root, 5);
        this.closeButton = closeButton;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.codeField = codeField;
        this.composeView = composeView;
    }
}
