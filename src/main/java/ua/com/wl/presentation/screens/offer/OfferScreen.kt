/*
 * Renders an offer's detail screen in Compose. OfferScreen reads the offer, cart, shop, rank,
 * business info, network status and UI state from OfferFragmentVM LiveData and passes them to
 * OfferBlock. OfferBlock builds a scrollable column: a card with the image, name, price, counter,
 * tag plates, text sections and permission notices, then a promotions list and a bonus-collect
 * button. User actions go back through lambdas. Counter taps call the view model's pre-order
 * counter methods, while bonus taps, error retries and pull-to-refresh post events to
 * viewModel.uiEvent. The promotions list is a RecyclerView hosted through AndroidView and driven
 * by an adapter the caller supplies.
 */
package ua.com.wl.presentation.screens.offer

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.overallType
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.brandedRegularTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.secondaryRegularTextStyle
import ua.com.wl.presentation.compose.compose_view.CounterButton
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.compose_view.OverlapLayout
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.greyRegularTextStyle
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen.StateDetailScreen
import ua.com.wl.presentation.compose.primaryLargeTextStyle
import ua.com.wl.presentation.screens.UiEvent

/**
 * Draws a small tag: the text in the given color over a rounded background of that same color at
 * 20% alpha, so one color argument sets both the label and its tint.
 */
@Composable
fun InfoPlateBlock(modifier: Modifier = Modifier, text: String, color: Color) {
    Box(
        modifier = modifier
            .background(color = color.copy(alpha = 0.2f), shape = RoundedCornerShape(2.dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
            style = TextStyle(
                color = color,
                fontSize = 12f.dpToPx(),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.font_main))
            )
        )
    }
}

/**
 * Shows a promotions heading above a classic RecyclerView embedded with AndroidView, using the
 * adapter the caller passes in.
 */
@Composable
fun OfferPromotionsBlock(offerPromosAdapter: OfferPromosAdapter) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.OFFER_PROMOTIONS),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            style = primaryMediumTextStyle(FontWeight.Bold)
        )
        // AndroidView runs this factory only when the view is first created and there is no update
        // block, so a different adapter passed on a later recomposition is never attached.
        AndroidView(factory = {
            RecyclerView(it, null).apply {
                this.setHasFixedSize(true)
                // Nested scrolling is turned off so the list does not scroll on its own inside
                // OfferBlock's verticalScroll column; the outer column moves it as a whole.
                this.isNestedScrollingEnabled = false
                this.layoutManager = LinearLayoutManager(it)
                this.adapter = offerPromosAdapter
            }
        }, modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth())
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OfferScreen(viewModel: OfferFragmentVM,
                isCartActive: Boolean,
                offerPromosAdapter: OfferPromosAdapter,
                checkShopWorkSchedule: () -> Unit) {

    // The context is read here because the bonus lambda below shows a Toast and cannot call
    // LocalContext itself.
    val context = LocalContext.current

    val offer by viewModel.offer.observeAsState()
    val rank by viewModel.rank.observeAsState()
    val cart by viewModel.cart.observeAsState()
    val shop by viewModel.shop.observeAsState()
    val isLogWithoutRegistration by viewModel.isLogWithoutRegistration.observeAsState()

    val uiState by viewModel.uiState.observeAsState()

    val businessInfo by viewModel.businessInfo.observeAsState()
    val networkStatus by viewModel.networkStatus.observeAsState()
    // Resolved during composition because stringResource is a composable call and cannot run
    // inside the click lambda that shows the Toast.
    val message = stringResource(R.string.NO_CONNECTION_DESCRIPTION)


    // PULL to REFRESH -
    var refreshing by rememberSaveable { mutableStateOf(false) }
    // The reload is only requested through uiEvent. The flag is set true and then false again
    // inside the same callback, so refreshing already reads false by the next recomposition.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
        refreshing = true
        viewModel.uiEvent.setValue(UiEvent.LOAD)
        refreshing = false
    })

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {


    // StateDetailScreen receives uiState and the offer content. Its error action re-posts
    // UiEvent.LOAD to retry.
    StateDetailScreen(uiState = uiState,
        actionError = { viewModel.uiEvent.setValue(UiEvent.LOAD) },
    ) {
       // The three action lambdas below close over the observed state, so each tap reads the
       // businessInfo and networkStatus values from the latest recomposition.
       OfferBlock(offer, cart, shop, rank,
           isCartActive, viewModel.configurator, offerPromosAdapter,
           isLogWithoutRegistration,
           incCounter = {
               businessInfo?.let {
                   // The schedule check runs only when businessInfo is loaded and its
                   // deliveryConfig is true. The counter is incremented on the next statement
                   // either way.
                   if (it.deliveryConfig)
                       checkShopWorkSchedule()
               }
               viewModel.incOfferPreOrderCounter()
                        },
           decCounter = {
               viewModel.decOfferPreOrderCounter()
           },
           actionBonusesCollect = {
               if (networkStatus == true)
                   viewModel.uiEvent.setValue(OfferUiEvent.CollectBonuses)
               else
                   Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                          }
       )
    }

        // Placed after the content inside the Box so it draws on top, centered at the top edge.
        PullRefreshIndicator(refreshing, pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))

    }
}

/**
 * Shows the row of tag plates under the offer card's divider. With a null offer every flag is
 * false and nothing is emitted.
 */
@Composable
fun InfoPlatesBlock(offer: Offer?) {

    // offer properties
    val isNovelty = offer?.isNovelty == true
    // This flag reads isDeliveryAllowed and the next one reads isPreOrderAllowed, crossing their
    // names. The takeaway plate below shows only when delivery is not allowed and pre-order is
    // allowed.
    val isPreOrder = offer?.permissions?.isDeliveryAllowed == false
    val isDelivery = offer?.permissions?.isPreOrderAllowed == true
    // Both promo plates require hasPromotions, whatever overallType returns.
    val typePromoTakeaway = offer?.hasPromotions == true

    // Null when the offer or its promos list is null. A null type matches none of the comparisons,
    // so neither promo plate shows.
    val typePromo = offer?.promos?.overallType()
    val typePromoAll = typePromo ==  PromotionOverallType.ALL

    // Example: hasPromotions true with overall type ALL makes this flag and typePromoCB both true,
    // so DISCOUNT and CASH_BACK plates appear side by side.
    val typePromoDisc = typePromoTakeaway && (typePromoAll || typePromo ==  PromotionOverallType.DISCOUNT)
    val typePromoCB = typePromoTakeaway && (typePromoAll || typePromo ==  PromotionOverallType.CASH_BACK)

    // The Row is emitted only if at least one plate will show, so no empty 16dp-padded row is left
    // behind.
    if (isNovelty || typePromoDisc || typePromoCB || (isPreOrder && isDelivery)) {

        Row(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {


            // Novelty has no start padding and every later plate has 4dp. When novelty is absent,
            // the first visible plate starts 4dp further in than it would otherwise.
            if (isNovelty)
                InfoPlateBlock(text = stringResource(R.string.NOVELTY),
                    color = colorResource(id = R.color.color_novelty))

            if (typePromoDisc)
                InfoPlateBlock(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.DISCOUNT),
                    color = colorResource(id = R.color.color_discount))

            if (typePromoCB)
                InfoPlateBlock(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.CASH_BACK),
                    color = colorResource(id = R.color.color_cash_back))

            if (isPreOrder && isDelivery)
                InfoPlateBlock(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(R.string.TAKEAWAY),
                    color = colorResource(id = R.color.color_secondary_grey)
                )
        }
    }
}

/**
 * Lays out all offer details in one vertically scrolling column. Section visibility flags are
 * computed first, and the card and following blocks check them. Every field is read through
 * null-safe calls, so a null offer renders an empty card with the placeholder image.
 */
@Composable
fun OfferBlock(offer: Offer?, cart: Cart?, shop: Shop?, rank: Rank?, isCartActive: Boolean,
               configurator: Configurator, adapter: OfferPromosAdapter, isLogWithoutRegistration: Boolean?,
               incCounter: () -> Unit, decCounter: () -> Unit, actionBonusesCollect: () -> Unit) {

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // BLOCKS -
        val enableOutcome = !offer?.outcome.isNullOrBlank()
        val enableIngredients =!offer?.ingredients.isNullOrBlank()
        val enableAbout = !offer?.about.isNullOrBlank()
        val enableDescription = !offer?.description.isNullOrBlank()
        // The two permission flags trigger on an explicit false only. A null permissions object
        // enables neither notice.
        val enablePermissions = offer?.permissions?.isPreOrderAllowed == false
        val enableDelivery = offer?.permissions?.isDeliveryAllowed == false
        val configName = configurator.template.name
        val preOrderAllowed = shop?.permissions?.isPreOrderAllowed == true
        val preOrderCheckout = rank?.permissions?.isPreOrderAllowed == true
        // Template names are compared as plain strings here and again with "START" for the
        // promotions list below.
        val isRetail = configName == "RETAIL"


        //STATE
        val isCounter = offer?.permissions?.isPreOrderAllowed == true && preOrderAllowed &&
                isLogWithoutRegistration == false && (preOrderCheckout || rank == null) && !isRetail



        // Material3 Card content is a column scope, so the image, name, price row and later
        // sections stack vertically inside the card.
        Card(modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.color_background_card_primary),
                            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            )
        ) {

                // The same drawable serves as placeholder and error image, so a null or failing
                // image URL still shows the no-image picture.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(offer?.image)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    placeholder = painterResource(id = R.drawable.pic_no_image),
                    error = painterResource(id = R.drawable.pic_no_image),
                    contentScale = ContentScale.Crop
                )

                Text(text = offer?.name ?: "", modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                    style = primaryLargeTextStyle(FontWeight.Bold),
                    textAlign = TextAlign.Center)


                // Passing this check proves offer is non-null, which lets the code inside use
                // offer.isWeighted and offer.weightStep without safe calls. A null isPriceHidden
                // hides the price row like true does.
                if (offer?.isPriceHidden == false) {

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // 1.a) conditions
                        val weightedOfferVisible = offer.isWeighted == true
                        // Weighted offers show the cart weight with a unit label and the others
                        // show the item count. When the cart is null the count branch renders
                        // zero.
                        val title = if (weightedOfferVisible)
                        {
                            // A null cart also gives zero on the weighted path. The value is
                            // formatted with the default locale, so the decimal separator can be a
                            // comma.
                            val weight = cart?.weight ?: 0f
                            // Two decimals are shown only when weightStep equals exactly 0.05f.
                            // Example: weight 0.75 shows as "0.75" with that step and as "0.8"
                            // with any other step.
                            stringResource(id = R.string.WEIGHT_UNITS,
                                if (offer.weightStep == 0.05f) "%.2f".format(weight) else "%.1f".format(weight)
                            )
                        }
                        else (cart?.count ?: 0).toString()

                        // 1.b) block
                        OfferPriceBlock(Modifier.weight(1f),offer)

                        // The counter's second argument uses the item count in both branches, even
                        // for weighted offers whose title shows a weight.
                        if (isCounter) {

                            // 3 - block
                            CounterButton(title, (cart?.count ?: 0) > 0,
                                incCounter = { incCounter.invoke() },
                                decCounter = { decCounter.invoke() })

                        }
                    }
                }


                // The divider appears when at least one text section or permission notice below
                // will render. The tag plates are not part of this check.
                if (enableOutcome || enableIngredients || enableAbout || enableDescription || enablePermissions || enableDelivery) {

                    Divider(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp
                        ),
                        thickness = 1.dp,
                        color = colorResource(id = R.color.color_separator_small)
                    )
                }


                // Plates are placed after the divider, so when no text section qualifies they
                // follow the price row with no separator.
                InfoPlatesBlock(offer)


                // 6 - block
                val offerOutcome = offer?.outcome ?: ""
                if (enableOutcome) {

                    Text(
                        text = offerOutcome,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        style = greyRegularTextStyle()
                    )
                }


                // 7 - block
                val offerIngredients = offer?.ingredients ?: ""
                if (enableIngredients) {

                    Text(
                        text = offerIngredients,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        style = greyRegularTextStyle()
                    )
                }


                // 8 - block
                val offerAbout = offer?.about ?: ""
                val offerDescription = offer?.description ?: ""
                // Description is rendered as HTML and takes precedence. The plain-text about field
                // shows only when the description is null or blank.
                if (enableDescription) {

                    HtmlView(modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp), html = offerDescription)

                } else if (enableAbout) {

                    Text(text = offerAbout, modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                        style = primaryRegularTextStyle())
                }


                // 8 - block (delivery and preorder restriction)
                if (enablePermissions) {

                    OfferPermissionsBlock(
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        stringResource(R.string.OFFER_PRE_ORDER_NOT_AVAILABLE),
                        painterResource(id = R.drawable.ic_info)
                    )

                } else if (enableDelivery) {

                    OfferPermissionsBlock(
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        stringResource(R.string.OFFER_DELIVERY_NOT_AVAILABLE),
                        painterResource(id = R.drawable.ic_takeaway)
                    )
                }

                // Keeps 16dp between the last card section and the card's bottom edge.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp),

                    )

        }

        // Shown outside the card. After offer?.hasPromotions == true, offer is smart-cast to
        // non-null for the next checks. The list needs a discount or cash-back flag and a template
        // name other than START.
        if (offer?.hasPromotions == true && (offer.hasDiscount == true || offer.hasCashBack == true) &&
            configurator.template.name != "START")
            OfferPromotionsBlock(adapter)

        // shown while the offer's bonuses can be collected and are not collected yet
        AnimatedVisibility(visible = offer?.canCollectBonuses == true && offer.isBonusesCollected == false) {

            // Taps go to actionBonusesCollect. In OfferScreen that posts CollectBonuses only when
            // networkStatus is exactly true; otherwise, including when the status is null, it
            // shows the no-connection Toast.
            OverlapLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = { actionBonusesCollect() }
            ) {
                Row(
                    modifier = Modifier.height(48.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.GET_BONUSES),
                        modifier = Modifier.padding(end = 8.dp),
                        style = secondaryRegularTextStyle(FontWeight.Bold)
                    )

                    // A null bonus amount renders as an empty string, leaving only the label and
                    // coin icon.
                    Text(
                        text = offer?.bonusesAmount?.toString() ?: "",
                        modifier = Modifier.padding(end = 5.dp),
                        style = brandedRegularTextStyle(FontWeight.Bold)
                    )

                    Icon(
                        painterResource(id = R.drawable.ic_coins), contentDescription = null,
                        tint = colorResource(id = R.color.color_text_secondary)
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
        )

        // When isCartActive is true, this adds 100dp of extra scrollable space after the last
        // block.
        if (isCartActive)
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
    }
}

/**
 * Shows one restriction notice: an 18dp grey icon beside grey text.
 */
@Composable
fun OfferPermissionsBlock(modifier: Modifier, text: String, icon: Painter) {

    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {

        Icon(icon, contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(id = R.color.color_text_grey)
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 8.dp),
            style = greyRegularTextStyle(),
        )
    }
}

/**
 * Shows the price with the currency_symbols string resource. OfferBlock gives it weight(1f), so it
 * fills the row and pushes the counter to the end.
 */
@Composable
fun OfferPriceBlock(modifier: Modifier, offer: Offer?) {

    // Price block
    Row(modifier,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        // The struck-through old price appears only when hasDiscount is true. A null oldPrice or
        // price is formatted as an empty string inside the currency resource rather than omitted.
        if (offer?.hasDiscount == true)
            Text(
                text = stringResource(R.string.currency_symbols, (offer.oldPrice ?: "")),
                modifier = Modifier.padding(end = 8.dp),
                style = greyRegularTextStyle(),
                textDecoration = TextDecoration.LineThrough
            )

        Text(
            text = stringResource(
                R.string.currency_symbols,
                (offer?.price ?: "")
            ),
            style = primaryLargeTextStyle(FontWeight.Bold)
        )
    }
}
