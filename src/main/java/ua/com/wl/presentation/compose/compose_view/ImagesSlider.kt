/*
 * Shows a horizontal, swipeable pager of remote images that moves forward on its own. The page
 * count follows images.size, and each page loads its URL with Coil, showing pic_no_image while it
 * loads or if loading fails. An effect keyed on the current page waits interval milliseconds and
 * then scrolls to the next page, wrapping back to the first.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import kotlinx.coroutines.delay

@Composable
fun ImagesSlider(
    modifier: Modifier,
    interval: Long = 3000L,
    images: List<String>
    ) {
    val pagerState = rememberPagerState { images.size }
    // Two pages on each side of the visible one are composed ahead of time, so their images start
    // loading before they are swiped in.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = 2,
    ) { page ->
        val imageModifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(10.dp))
        val imgRequest = ImageRequest.Builder(LocalContext.current)
            .data(images[page])
            .build()
        AsyncImage(
            model = imgRequest,
            contentDescription = null,
            modifier = imageModifier,
            placeholder = painterResource(R.drawable.pic_no_image),
            error = painterResource(R.drawable.pic_no_image),
            contentScale = ContentScale.Crop,
        )
    }
    // The key is currentPage, so any page change, whether from a swipe or from this scroll,
    // cancels the running delay and starts a fresh one.
    LaunchedEffect(pagerState.currentPage) {
        delay(interval)
        // An example with 3 images: on page 2, 2 + 1 = 3 is greater than lastIndex 2, so the next
        // page is 0.
        val nextPage = (pagerState.currentPage + 1).let { page ->
            if (page > images.lastIndex) 0 else page
        }
        pagerState.animateScrollToPage(nextPage)
    }
}
