package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame for the list stubs inside a SwipeRefreshLayout: it takes part in nested scrolling, so a pull
 * on a stub still reaches the refresh layout.
 */
class NestedScrollableFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
