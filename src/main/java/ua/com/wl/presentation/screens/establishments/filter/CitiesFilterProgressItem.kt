package ua.com.wl.presentation.screens.establishments.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R

/**
 * Lambda body for a lazy list item, called with the item scope, the composer and the change
 * bitmask.
 */
internal object CitiesFilterProgressItem : Function3<LazyItemScope, Composer?, Int, Unit> {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        num: Int
    ) {
        // Nothing changed and the composer is skipping: reuse the previous group.
        if ((num and 81) == 16 && composer!!.r()) {
            composer.w()
        } else {
            // Draws the progress indicator in the branded color; the other arguments are passed as
            // given.
            c(
                0.0f, 0, 0, 29,
                colorResource(
                    R.color.color_branded, composer
                ),
                0L,
                composer, null
            )
        }
    }
}
