/*
 * Compose pieces of the home screen's rows. NewsFeedBlock and CouponsBlock both feed HomeRow,
 * which draws a title with a show-all link and a horizontal lazy list of paged items. Each item is
 * a HomeCard with an image and a two-line title. InfoBlock adds a configurable text block.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.presentation.compose.primaryMediumTextStyle

@Composable
fun margin8Spacer() = Spacer(modifier = Modifier.width(8.dp))

@Composable
fun progressBar() = CircularProgressIndicator(modifier = Modifier.padding(16.dp).size(24.dp))

/** Opens the article of a news item. */
fun newsItemClick(navController: NavController?): (BaseArticleResponse) -> Unit = { article ->
    navController?.navigate(R.id.article, bundleOf("article_id" to article.id))
}

/**
 * Items are keyed by article id, so scrolling and newly appended pages keep each card's state.
 */
@Composable
fun NewsFeedBlock(
    blocks: LazyPagingItems<BaseArticleResponse>,
    onItemClick: (BaseArticleResponse) -> Unit,
    onArchiveClick: () -> Unit,
) = HomeRow(R.string.NEWS, blocks, onArchiveClick, { it.id }) { article ->
    HomeCard(article.image, article.getTitle(), onClick = { onItemClick(article) })
}

/**
 * Coupons pass no image, so their cards show only the title.
 */
@Composable
fun CouponsBlock(
    blocks: LazyPagingItems<CouponResponse>,
    onItemClick: (CouponResponse) -> Unit,
    onSeeMoreClick: () -> Unit,
) = HomeRow(R.string.COUPONS, blocks, onSeeMoreClick, { it.id }) { coupon ->
    HomeCard(null, coupon.title, onClick = { onItemClick(coupon) })
}

/** The business's info text, shown only when the configuration turns the block on. */
@Composable
fun InfoBlock(configurator: Configurator, profile: Profile?) {
    // Off unless the configuration sets the flag. A missing profile fills the text with an empty
    // name.
    if (configurator.getBoolean("DLP_SHOW_INFO_BLOCK", false)) {
        ua.com.wl.presentation.compose.compose_view.InfoBlock(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = stringResource(R.string.INFO_BLOCK, profile?.name.orEmpty()),
        )
    }
}

/** A titled horizontal list of paged items with a "show all" link; hidden while it is empty. */
@Composable
private fun <T : Any> HomeRow(
    title: Int,
    items: LazyPagingItems<T>,
    showAll: () -> Unit,
    key: (T) -> Any,
    item: @Composable (T) -> Unit,
) {
    // While the first page loads itemCount is 0, so the whole row, title included, appears only
    // once items arrive. It disappears again if a refresh yields none.
    if (items.itemCount == 0) return
    ListTitle(textRes = title, showAll = showAll)
    LazyRow(
        modifier = Modifier.padding(start = 12.dp, top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // peek reads the key without triggering a page load, while items[index] below does trigger
        // loading near the end. A not-yet-loaded item falls back to its index as key.
        items(count = items.itemCount, key = { index -> items.peek(index)?.let(key) ?: index }) { index ->
            items[index]?.let { item(it) }
        }
        // A trailing 8 dp gap after the last card.
        item { margin8Spacer() }
        // A spinner at the end, shown only while the next page is loading.
        if (items.loadState.append is LoadState.Loading) item { progressBar() }
    }
}

@Composable
private fun HomeCard(image: String?, title: String?, onClick: () -> Unit) = Card(
    modifier = Modifier.width(200.dp).clickable(onClick = onClick),
    shape = RoundedCornerShape(10.dp),
    colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
) {
    Column {
        // Cards without an image skip the picture. A slow or failed load shows the no-image
        // drawable.
        if (image != null) AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(110.dp),
            placeholder = painterResource(id = R.drawable.pic_no_image),
            error = painterResource(id = R.drawable.pic_no_image),
            contentScale = ContentScale.Crop,
        )
        // Titles longer than two lines end in an ellipsis. A null title is drawn as empty text.
        Text(
            text = title.orEmpty(),
            modifier = Modifier.padding(12.dp),
            style = primaryMediumTextStyle(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
