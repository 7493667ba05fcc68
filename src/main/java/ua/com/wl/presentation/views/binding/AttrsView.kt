package ua.com.wl.presentation.views.binding

import androidx.appcompat.widget.AppCompatImageView
import listeners.LinkClickListener

object AttrsView {

    @JvmStatic
    fun setLink(view: AppCompatImageView, url: String?) {
        // The click is handled by LinkClickListener with the URL, which may be null.
        view.setOnClickListener(
            LinkClickListener(
                view,
                4,
                url,
            )
        )
    }
}
