/*
 * Renders a horizontally scrolling block of promotion cards from paged data. PromotionsBlock shows
 * a title row and a LazyRow only once the pager holds at least one item. Each loaded promotion
 * becomes a PromotionItem card, which places PromotionLabel beside its title. A tap on a card
 * hands its PromotionResponse to the caller's callback, and the title row's showAll action is
 * wired to onSeeMoreClick. Both the label text and the card's bottom divider take their colour
 * from AttrsPromotion.promotionColor, so they match for each promotion.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primarySmallTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle
import ua.com.wl.presentation.views.binding.AttrsPromotion

/**
 * Holds no local state: itemCount and loadState are read on every recomposition, so the row grows
 * as the pager delivers more pages.
 */
@Composable
fun PromotionsBlock(
    @StringRes topStrId: Int,
    promoPagingData: LazyPagingItems<PromotionResponse>,
    onItemClick: (PromotionResponse) -> Unit,
    onSeeMoreClick: () -> Unit,
) {
    // With zero items, including before the first page arrives, nothing is emitted, not even the
    // title, so the block takes no space.
    if (promoPagingData.itemCount > 0) {
        ListTitle(textRes = topStrId, showAll = onSeeMoreClick)

        LazyRow(
            modifier = Modifier.fillMaxSize()
                .padding(start = 12.dp, top = 16.dp),
            state = rememberLazyListState(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // itemKey maps each index to the promotion's id so cards keep their identity across
            // page loads; ids must be unique in the list, since LazyRow rejects duplicate keys.
            items(
                count = promoPagingData.itemCount,
                key = promoPagingData.itemKey(key = { it.id })
            ) {
                // Indexing the paging items also tells the pager which position is being shown,
                // which is what triggers loading of further pages; a null slot renders nothing.
                promoPagingData[it]?.let { promotion ->
                    PromotionItem(modifier = Modifier.width(screenContentWidth().dp), promotion, onItemClick)
                }
            }
            item { margin8Spacer() }
            // in case of items set appending
            if (promoPagingData.loadState.append is LoadState.Loading) {
                // This item exists only while append is Loading, so it drops out once the next
                // page arrives or the load fails.
                item { progressBar() }
            }
        }
    }
}

/**
 * Lays out one card from top to bottom: the image, a row with the title and dates beside the
 * label, then a divider in the promotion's colour.
 */
@Composable
fun PromotionItem(modifier: Modifier, item: PromotionResponse, navigateToDetail: (PromotionResponse) -> Unit) {
    // Falls back to the product image when the promotion's own URL is null or empty: imageUrl ""
    // with product image "a.png" gives "a.png". If both are missing, Coil gets null data and shows
    // the error drawable.
    val imageUrl = if (item.imageUrl.isNullOrEmpty()) item.product?.image else item.imageUrl
    // composed gives each card its own remembered MutableInteractionSource for the clickable.
    Card(
        modifier = modifier.padding(4.dp).composed {
            // click without ripple indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
            ) { navigateToDetail(item) }
        },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // Only the top corners are clipped so the image follows the card's 10.dp top edge; Crop
        // fills the fixed 200.dp height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    )
                ),
            placeholder = painterResource(id = R.drawable.pic_no_image),
            error = painterResource(id = R.drawable.pic_no_image),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The minimum height keeps the title area at least 38.dp tall even for a short
                // title, while long titles are cut at two lines with an ellipsis.
                Row(modifier = Modifier.defaultMinSize(minHeight = 38.dp)) {
                    Text(
                        text = item.title.orEmpty(),
                        style = primaryMediumTextStyle(FontWeight.SemiBold),
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                // The date line is empty whenever startDate is null, even if endDate is set.
                Text(
                    text = item.startDate?.let {
                        // A null endDate becomes an empty string inside the formatted range.
                        stringResource(id = R.string.format_string_dates_range, it, item.endDate.orEmpty())
                    } ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    style = greySmallTextStyle()
                )
            }

            // The label takes the width of its texts beside the weighted title column, which gets the
            // rest.
            PromotionLabel(item)
        }
        // The bottom corners are clipped to meet the card's rounded bottom edge.
        Divider(
            modifier = Modifier.fillMaxWidth().clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 10.dp,
                )
            ),
            color = AttrsPromotion.promotionColor(item),
        )
    }
}

/**
 * Accepts a null response: the amount is then formatted from an empty string and the caption falls
 * to cash back.
 */
@Composable
fun PromotionLabel(response: PromotionResponse?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val discount = AttrsPromotion.formatAmount(response?.amount ?: "")
        val color = AttrsPromotion.promotionColor(response)
        Text(
            text = discount,
            modifier = Modifier.padding(
                start = 4.dp,
                top = 4.dp,
                bottom = 4.dp,
            ),
            color = color,
            fontSize = dimensionResource(id = R.dimen.text_size_24).value.dpToPx(),
            textAlign = TextAlign.Center,
            style = primaryXLargeTextStyle(FontWeight.SemiBold)
        )
        // Only an isDiscount of exactly true shows the discount caption; false or null shows cash
        // back.
        Text(
            text = if (response?.isDiscount == true) stringResource(R.string.DISCOUNT) else stringResource(R.string.CASH_BACK),
            modifier = Modifier.padding(top = 4.dp),
            color = color,
            textAlign = TextAlign.Center,
            style = primarySmallTextStyle(FontWeight.SemiBold)
        )
    }
}
