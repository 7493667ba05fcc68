package ua.com.wl.presentation.screens.establishments.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R

/**
 * Lambda body for a lazy list item: the progress indicator in the branded color.
 */
internal object CitiesFilterProgressItem {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        CircularProgressIndicator(color = colorResource(R.color.color_branded))
    }
}
