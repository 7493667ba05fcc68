/*
 * ViewPager2 helpers: a page transformer for a title carousel and a callback that mirrors one
 * pager's page onto another.
 */
package ua.com.wl.utils.view_pager_utils

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Shows the neighbours of the current title beside it, smaller and fainter the further they are.
 */
class TitleViewPagerTransformer(context: Context) : ViewPager2.PageTransformer {
    private val offset = context.resources.displayMetrics.density * 120

    override fun transformPage(page: View, position: Float) {
        // Pulling a neighbour 120dp per page back towards the center keeps it visible beside the
        // current title.
        page.translationX = -offset * position
        // The effect stops growing past one page, so a page at position 1 or beyond has scale 0.75
        // and alpha 0.5.
        val scale = 1 - 0.25f * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1 - 0.5f * abs(position).coerceAtMost(1f)
    }
}

/**
 * Moves [target] to the page that [source] settles on, scrolling smoothly when [smoothScroll].
 */
class ViewPagerScrollSync(
    private val smoothScroll: Boolean,
    source: ViewPager2?,
    private val target: ViewPager2?
) : ViewPager2.OnPageChangeCallback() {
    init {
        // Registers itself at construction; with a null source it is never called.
        source?.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        // Skipping an equal page avoids a needless scroll and keeps two pagers synced to each
        // other from echoing.
        if (target != null && target.currentItem != position) target.setCurrentItem(position, smoothScroll)
    }
}
