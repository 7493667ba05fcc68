/*
 * Adapts a no-argument callback to a View click listener; the clicked view is ignored, and each
 * click calls onClicked once.
 */
package ua.com.wl.dlp.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;

    public OnClickListener(final Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        listener.onClicked();
    }

    public interface Listener {

        void onClicked();
    }
}
