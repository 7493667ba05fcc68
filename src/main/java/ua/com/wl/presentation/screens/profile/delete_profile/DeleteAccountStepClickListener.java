/*
 * Forwards a click to onStepClick on a delete-account step fragment, chosen by step.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.view.View;

import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment;

public final class DeleteAccountStepClickListener implements View.OnClickListener {
    public DeleteAccountStepClickListener(BindingFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Step 0 needs a DeleteAccountFirstStepFragment. Any other value, such as 1 or -1, casts
        // to DeleteAccountSecondStepFragment, and a mismatched fragment throws ClassCastException
        // on click.
        switch(step) {
            case 0:
                ((DeleteAccountFirstStepFragment) fragment).onStepClick();
                break;
            default:
                ((DeleteAccountSecondStepFragment) fragment).onStepClick();
                break;
        }
    }

    public final int step;
    public final BindingFragment fragment;
}
