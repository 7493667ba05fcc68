/*
 * Renders a promotion's detail page in Compose. PromotionScreen observes three view-model streams
 * (promotion, UI state and paging state) and passes them into PromotionContent inside a
 * pull-to-refresh box wrapped by StateDetailScreen. PromotionContent builds one scrolling column:
 * a card with the image, name, reward label, type, optional date range, usage rule, optional HTML
 * description and optional minimum sum, then the offers list. The offers are not composables: they
 * come from an OffersAdapter supplied by the caller and shown in a RecyclerView through
 * AndroidView. Both pull-to-refresh and the error retry ask for data the same way, by writing
 * UiEvent.LOAD to viewModel.uiEvent.
 */
package ua.com.wl.presentation.screens.promotion

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.primarySmallTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen.StateDetailScreen
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.views.binding.AttrsPromotion
import ua.com.wl.utils.DateTimeFormatter

/**
 * Shows a heading and a RecyclerView bound to the given adapter. The factory lambda builds the
 * RecyclerView and attaches the adapter when the view is first created, so later changes to the
 * offers reach the screen through the adapter, not through recomposition.
 */
@Composable
fun PromotionOffersView(
    modifier: Modifier = Modifier,
    offersAdapter: OffersAdapter,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = R.string.PROMOTION_OFFERS),
            style = greySmallTextStyle(),
            textAlign = TextAlign.Start,
        )

        AndroidView(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            factory = { context ->
                RecyclerView(context, null).apply {
                    // The size is not fixed, so the RecyclerView re-measures itself when adapter
                    // contents change and item count changes resize the view.
                    setHasFixedSize(false)
                    // This list sits inside a column that has verticalScroll, so turning off
                    // nested scrolling lets scroll gestures go to that outer column instead of
                    // being shared with the list.
                    isNestedScrollingEnabled = false
                    // Vertical orientation, not reversed, so offers appear top to bottom in
                    // adapter order.
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    adapter = offersAdapter
                }
            },
        )
    }
}

/**
 * Entry composable for the screen. Each observed value is null until its source first emits, and
 * PromotionContent and StateDetailScreen take nullable arguments for that reason.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionScreen(viewModel: PromotionFragmentVM, offersAdapter: OffersAdapter) {

    val promotion by viewModel.promotionLiveData.observeAsState()
    val uiState by viewModel.uiStateLiveData.observeAsState()
    // The paging StateFlow is turned into LiveData on the view model's coroutine context, so all
    // three inputs are observed the same way through observeAsState.
    val pagingState by viewModel.pagingStateFlow.asLiveData(viewModel.viewModelContext()).observeAsState()

    // rememberSaveable keeps the refresh flag across configuration changes such as rotation.
    var refreshing by rememberSaveable { mutableStateOf(false) }
    // The refresh callback only posts a LOAD event; the view model does the actual reload and
    // reports progress through uiState.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = {
        refreshing = true
        viewModel.uiEvent.value = UiEvent.LOAD
        refreshing = false
    })

    // The Box stacks the content and the refresh indicator, and the pullRefresh modifier sends
    // drag gestures anywhere on the screen to pullRefreshState.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {

        // StateDetailScreen decides what to show from uiState. Its error action sends the same
        // LOAD event as pull-to-refresh, and the trailing lambda supplies the promotion content.
        StateDetailScreen(
            uiState = uiState,
            actionError = { viewModel.uiEvent.value = UiEvent.LOAD },
        ) {
            PromotionContent(
                promotion = promotion,
                offersAdapter = offersAdapter,
                pagingUiState = pagingState,
            )
        }

        // Declared after the content so it draws on top, pinned to the top centre of the Box.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Every promotion field is read with safe calls, so a null promotion still renders: an empty name,
 * the placeholder image, a cash-back label with an empty amount, an empty type row and the
 * multiple-usage row, while the date, description and minimum-sum rows are left out.
 */
@Composable
fun PromotionContent(
    promotion: PromotionResponse?,
    offersAdapter: OffersAdapter,
    pagingUiState: PagingUiState?,
) {
    // The offers list is shown while its pages load and once they are loaded with at least one
    // offer, the last page included; a null, failed or empty paging state hides it.
    val showLoadingMore = if (pagingUiState is PagingUiState.Loaded) !pagingUiState.isEmpty
    else pagingUiState is PagingUiState.Loading
    // A single scrolling column holds both the card and the offers list, so the whole page scrolls
    // as one.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Card(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 8.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // The no-image picture is shown while the image loads and again if loading fails. The
            // gray background shows through wherever the cropped image leaves space uncovered.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 16.dp)
                    .background(Color.Gray),
                model = ImageRequest.Builder(LocalContext.current).data(promotion?.imageUrl)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(R.drawable.pic_no_image),
                error = painterResource(R.drawable.pic_no_image),
                contentScale = ContentScale.Crop,
            )

            Text(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                text = promotion?.name ?: "",
                style = primaryXLargeTextStyle(FontWeight.SemiBold),
                textAlign = TextAlign.Center,
            )

            PromotionLabel(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                response = promotion,
            )

            // The type text comes from the first true flag, checked in the order offer, receipt,
            // category. If isOffer and isCategory are both true, OFFER_PROMOTION is shown. If none
            // is true, the row still appears with its tag icon and empty text.
            PromotionInfo(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                iconRes = R.drawable.ic_tag,
                text = if (promotion?.isOffer == true) stringResource(id = R.string.OFFER_PROMOTION)
                else if (promotion?.isReceipt == true) stringResource(id = R.string.RECEIPT_PROMOTION)
                else if (promotion?.isCategory == true) stringResource(id = R.string.CATEGORY_PROMOTION)
                else ""
            )

            // The date row appears only when a range exists. Both ends use the pattern dd.MM.yy
            // with keepLocale = false and are inserted into the format_string_dates_range
            // resource.
            if (promotion?.attributes?.dateRange != null) {
                PromotionInfo(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    iconRes = R.drawable.ic_calendar,
                    text = stringResource(
                        R.string.format_string_dates_range,
                        DateTimeFormatter.formatDate(
                            "dd.MM.yy",
                            promotion.attributes.dateRange!!.startDate,
                            keepLocale = false),
                        DateTimeFormatter.formatDate(
                            "dd.MM.yy",
                            promotion.attributes.dateRange!!.endDate,
                            keepLocale = false),
                    )
                )
            }

            // Only isSingleUse == true picks SINGLE_USAGE; false or a missing value gives
            // MULTIPLE_USAGE.
            PromotionInfo(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                iconRes = R.drawable.ic_info,
                text = stringResource(id = if (promotion?.isSingleUse == true) R.string.SINGLE_USAGE else R.string.MULTIPLE_USAGE)
            )

            // The description is shown only when the HTML text is non-null and non-empty.
            // Whitespace-only text passes this check and is still handed to HtmlView.
            val promotionDescription = promotion?.htmlText
            if (!promotionDescription.isNullOrEmpty()) {
                HtmlView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    html = promotion.htmlText,
                )
            }

            // Unlike the description check, this uses isNullOrBlank, so a minimum sum of "  "
            // hides the row while "100" shows it, formatted through the currency_symbols resource.
            val minSum = promotion?.attributes?.minimumSum
            if (!minSum.isNullOrBlank()) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.MINIMUM_ORDER_SUM),
                        style = greySmallTextStyle(),
                        textAlign = TextAlign.Start,
                    )

                    // weight(1f) gives the amount all the width left over after the label, and
                    // TextAlign.End pushes it to the right edge. As a result, the label and amount
                    // sit at opposite ends of the row.
                    Text(
                        text = stringResource(
                            R.string.currency_symbols,
                            promotion.attributes.minimumSum ?: ""
                        ),
                        modifier = Modifier.weight(1f),
                        style = primaryMediumTextStyle(FontWeight.Medium),
                        textAlign = TextAlign.End,
                    )
                }
            }
        }

        // The offers list is placed below the card, outside it, as part of the same scrolling
        // column.
        if (showLoadingMore) {
            PromotionOffersView(
                modifier = Modifier.padding(top = 8.dp),
                offersAdapter = offersAdapter,
            )
        }
    }
}

/**
 * One icon-and-text line of the card. The icon is a fixed 24 dp and tinted with the primary text
 * colour, and the text starts 16 dp after it.
 */
@Composable
fun PromotionInfo(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = colorResource(id = R.color.color_text_primary),
        )

        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = text,
            style = primaryRegularTextStyle(),
        )
    }
}

/**
 * A rounded banner whose colour comes from AttrsPromotion.promotionColor(response). The background
 * uses that colour at 20% alpha and both texts use it at full strength, so the tint always matches
 * the text.
 */
@Composable
fun PromotionLabel(
    modifier: Modifier = Modifier,
    response: PromotionResponse?,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AttrsPromotion.promotionColor(response)
                    .copy(alpha = .2f), shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // DISCOUNT is shown only when isDiscount is true; false, a missing flag or a null
            // response all give CASH_BACK. A colon and a space are appended before the amount.
            Text(
                text = (if (response?.isDiscount == true) stringResource(id = R.string.DISCOUNT) else stringResource(
                    id = R.string.CASH_BACK)) + ": ",
                color = AttrsPromotion.promotionColor(response),
                style = primarySmallTextStyle(FontWeight.Medium),
                textAlign = TextAlign.Center,
            )
            // A missing amount is passed to formatAmount as an empty string, so the amount text
            // still renders even when there is no response.
            Text(
                text = AttrsPromotion.formatAmount(response?.amount ?: ""),
                color = AttrsPromotion.promotionColor(response),
                style = primaryRegularTextStyle(FontWeight.Medium),
                textAlign = TextAlign.Center,
            )
        }
    }
}
