/*
 * Draws one promotion as a clickable list card: an image, a title of up to two lines, and a row
 * with the day count beside a discount label. PromotionItem works out the days between the item's
 * start and end dates and picks the promotion image, falling back to its product's image. It then
 * hands the amount badge to PromotionLabel, which takes its text and tint from AttrsPromotion. A
 * tap passes the whole item to onClick.
 */
package ua.com.wl.presentation.screens.promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.primarySmallTextStyle
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.views.binding.AttrsPromotion

@Composable
fun PromotionItem(
    item: PromotionResponse,
    onClick: (item: PromotionResponse) -> Unit
) {
    // A null dateRange makes both dates null, so the count takes the 0 branch.
    val startDate = item.attributes.dateRange?.startDate
    val endDate = item.attributes.dateRange?.endDate
    // Whole days from start to end date; 0 when a date is missing, blank or unparsable
    val count = if (!startDate.isNullOrBlank() && !endDate.isNullOrBlank()) {
        // Created on each recomposition because SimpleDateFormat is not thread-safe, so a shared
        // instance would need guarding; default locale applies, and UTC keeps every day 24 hours.
        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val start = format.parse(startDate)
            val end = format.parse(endDate)
            // Both instants fall on UTC midnight, so the difference is a whole number of days. For
            // example, an end ten days after the start gives 864,000,000 ms, which toDays turns
            // into 10.
            TimeUnit.MILLISECONDS.toDays((end?.time ?: 0L) - (start?.time ?: 0L)).toInt()
        } catch (e: Exception) {
            0
        }
    } else {
        0
    }
    // orEmpty treats a null image like an empty one, so both fall back to the product's image.
    // imageUrl stays null when neither is set.
    val imageUrl = if (item.image.orEmpty().isNotEmpty()) item.image else item.product?.image
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.color_background_card_primary),
                shape = RoundedCornerShape(10.dp)
            )
            .clickable {
                // The whole card, image included, is one click target that hands back this same
                // item.
                onClick(item)
            },
    ) {
        // aspectRatio comes before padding, so the padding sits inside the square. On a 200 dp
        // wide card the cropped picture is 168 by 176 dp. The drawable covers loading and failure
        // alike.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(id = R.drawable.pic_no_image),
            error = painterResource(id = R.drawable.pic_no_image)
        )

        // The title is cut to two lines with an ellipsis, so a long title cannot stretch the card.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
            text = item.title,
            textAlign = TextAlign.Start,
            style = primaryMediumTextStyle(FontWeight.SemiBold),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A count of 0 gives an empty string, whether from missing dates, a parse failure or a
            // same-day range. The weighted Text still takes the free width, so the label stays at
            // the row's end.
            val textCountDaysOfPromotion = if (count != 0) {
                stringResource(
                    id = R.string.COUNT_DAYS_OF_PROMOTION,
                    count
                )
            } else {
                ""
            }
            Text(
                modifier = Modifier.weight(1f),
                text = textCountDaysOfPromotion,
                style = greySmallTextStyle()
            )

            PromotionLabel(item)
        }
    }
}

/**
 * Shows the formatted amount followed by a discount or cash back word inside a pill. Both words
 * use the promotion colour, and the background uses that colour at 20% alpha.
 */
@Composable
fun PromotionLabel(
    promotion: PromotionResponse?
) {
    // A null promotion or amount becomes an empty string before formatting, so formatAmount
    // never receives null.
    val textPercentDiscount = promotion?.amount.orEmpty().let {
        AttrsPromotion.formatAmount(it)
    }
    // copy changes only the alpha, so the background is a faded version of the text colour used
    // below.
    val color = AttrsPromotion.promotionColor(
        promotion
    ).copy(alpha = 0.2f)
    Row(
        modifier = Modifier
            .wrapContentSize()
            .background(color = color, shape = RoundedCornerShape(8)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each text has 0 dp padding on the side facing the other, so the amount and the word
        // touch inside the pill. Only the outer edges get 4 dp.
        Text(
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            text = textPercentDiscount,
            textAlign = TextAlign.Center,
            style = primaryRegularTextStyle(FontWeight.SemiBold),
            color = AttrsPromotion.promotionColor(promotion),
        )
        // A null promotion and a false or null isDiscount all pick the cash back wording.
        val textDoDiscount = if (promotion?.isDiscount == true) {
            stringResource(id = R.string.DISCOUNT)
        } else {
            stringResource(id = R.string.CASH_BACK)
        }
        Text(
            modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
            text = textDoDiscount,
            textAlign = TextAlign.Center,
            style = primarySmallTextStyle(FontWeight.Medium),
            color = AttrsPromotion.promotionColor(promotion),
        )
    }
}
