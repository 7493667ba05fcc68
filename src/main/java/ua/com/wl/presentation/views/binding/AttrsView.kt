package ua.com.wl.presentation.views.binding

import androidx.appcompat.widget.AppCompatImageView
import app.listeners.LinkClickListener

object AttrsView {

    @JvmStatic
    fun setLink(view: AppCompatImageView, url: String?) {
        // The click is handled by LinkClickListener with the URL; a missing one opens nothing.
        view.setOnClickListener(
            LinkClickListener(
                view,
                4,
                url.orEmpty(),
            )
        )
    }
}
