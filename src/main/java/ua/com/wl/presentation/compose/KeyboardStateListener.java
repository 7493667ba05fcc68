package ua.com.wl.presentation.compose;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

/**
 * Re-reads keyboard visibility after every global layout pass of the watched view's tree.
 */
public final class KeyboardStateListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableState keyboardState;

    public KeyboardStateListener(View view, MutableState keyboardState) {
        this.view = view;
        this.keyboardState = keyboardState;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass, so the update must stay cheap and idempotent.
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        int screenHeight = view.getRootView().getHeight();
        // The visible frame's bottom rises when the keyboard opens, so the gap to the root height
        // is taken as the keyboard height; it counts as shown when it hides more than 15% of it.
        keyboardState.setValue(screenHeight - r.bottom > screenHeight * 0.15);
    }

}
