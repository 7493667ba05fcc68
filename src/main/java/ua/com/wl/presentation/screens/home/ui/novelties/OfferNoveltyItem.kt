/*
 * Renders one offer as a tappable card with its image on the left and its name, price and optional
 * quantity counter on the right. The rank and shop LiveData are observed as Compose state, so the
 * card recomposes when either changes. Offer, shop and rank permissions, the login mode and the
 * configured template together decide whether the counter appears. Taps and counter presses are
 * not handled here; each is passed to the caller's callbacks with the offer. OfferPriceBlock draws
 * the price part and can also be used on its own.
 */
package ua.com.wl.presentation.screens.home.ui.novelties

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.compose_view.CounterButton
import ua.com.wl.presentation.compose.greyRegularTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle

@Composable
fun OfferNoveltyItem(modifier: Modifier, item : Offer, rank : LiveData<Rank>,shop :LiveData<Shop>,isLogWithoutRegistration : Boolean,configurator : Configurator, decCounter: (offer: Offer) -> Unit, incCounter: (offer: Offer) -> Unit, onClick: (offer: Offer) -> Unit){
    // Before the first value arrives both states hold null, which the checks below treat as the
    // shop not allowing pre-order and the rank allowing it.
    val shopValue = shop.observeAsState()
    val rankValue = rank.observeAsState()

    // Kept nullable; only an explicit true counts later, so null permissions or a null flag hide
    // the counter.
    val isPreOrderAllowed = (item.permissions?.isPreOrderAllowed ?: null)
    // Elvis binds tighter than ==, so this reads (flag ?: false) == true: a missing shop, missing
    // permissions or a null flag all give false.
    val shopIsPreOrderAllowed = shopValue.value?.permissions?.isPreOrderAllowed ?: false == true
    // Any template other than RETAIL allows the counter; RETAIL blocks it whatever the permissions
    // say.
    val isNotRetail = configurator.template.name != "RETAIL"
    // A missing rank does not block pre-ordering
    val rankIsPreOrderAllowed = (rankValue.value?.permissions?.isPreOrderAllowed == true || rankValue.value == null)

    // Shadows the parameter so padding and the click handler stack on whatever the caller passed;
    // padding comes before clickable, so the 4.dp margin does not take taps.
    val modifier = modifier
        .padding(
            top = 4.dp,
            end = 4.dp,
            bottom = 4.dp,
            start = 4.dp
        )
        .composed {
            // remember inside composed keeps one interaction source per call site across
            // recompositions; indication null means a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            clickable(
                indication = null,
                interactionSource = interactionSource,
                enabled = true,
                onClick = {  onClick(item) }
            )
        }
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(size = 10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.color_background_card_primary)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        border = null
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 112.dp square includes 8.dp of padding, so the clipped picture is 96.dp; the
            // same drawable shows while loading and on failure.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(112.dp)
                    .padding(all = 8.dp)
                    .clip(RoundedCornerShape(size = 10.dp)),
                placeholder = painterResource(R.drawable.pic_no_image),
                error = painterResource(R.drawable.pic_no_image),
                contentScale = ContentScale.Crop,
            )
            // The minimum height matches the image size, so the weighted spacer has room to push
            // the price row down to the image's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 112.dp)
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null name renders as empty text, so the layout keeps its shape.
                Text(
                    text = item.name ?: "",
                    style = primaryRegularTextStyle(weight = FontWeight.Medium),
                    textAlign = TextAlign.Start
                )
                // Takes all leftover height; without it the price row would sit right under the
                // name.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .weight(
                        weight = 1f,
                        fill = true
                    ))
                // The price and counter row is drawn only when the price is explicitly not hidden,
                // as on the offer screen; null or true skips it.
                if (item.isPriceHidden == false) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1 gives the prices the free width and leaves the counter its
                        // natural size at the row's end.
                        OfferPriceBlock(
                            modifier = Modifier
                                .weight(weight = 1f, fill = true),
                            offer = item
                        )
                        // All five must hold: offer flag true, shop flag true, a registered login,
                        // a rank that allows pre-order or is absent, and a non-RETAIL template;
                        // otherwise only prices show.
                        if (isPreOrderAllowed == true && shopIsPreOrderAllowed && !isLogWithoutRegistration && rankIsPreOrderAllowed && isNotRetail) {
                            CounterButton(
                                counter = if (item.isWeighted == true) {
                                    // A step of exactly 0.05 gives two decimals, so weight 0.35
                                    // shows as 0.35; any other step gives one decimal, so 1.5
                                    // shows as 1.5. String.format uses the default locale, so the
                                    // separator may be a comma.
                                    stringResource(
                                        id = R.string.WEIGHT_UNITS,
                                        String.format(
                                            "%.${if (item.weightStep == 0.05f) {
                                                2
                                            } else {
                                                1
                                            }}f",
                                            item.weight
                                        ),
                                    )
                                } else {
                                    // For both weighted and piece offers, counterVisible depends
                                    // on amount being above zero, not on weight.
                                    item.amount.toString()
                                },
                                counterVisible = (item.amount > 0),
                                incCounter = { incCounter(item) },
                                decCounter = { decCounter(item) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the current price, preceded by a struck-through grey old price when the offer has one; the
 * caller's modifier sizes the row, as the card does with its weight.
 */
@Composable
fun OfferPriceBlock(modifier: Modifier, offer: Offer?, ) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // hasOldPrice alone gates this text, so a null oldPrice still draws it with an empty
        // argument.
        if (offer != null && offer.hasOldPrice) {
            Text(
                text = stringResource(R.string.currency_symbols, offer.oldPrice ?: ""),
                modifier = Modifier
                    .padding(end = 4.dp),
                style = greyRegularTextStyle(),
                textDecoration = TextDecoration.LineThrough
            )
        }
        // Always drawn; a null offer or price passes an empty argument to the currency string.
        Text(
            text = stringResource(R.string.currency_symbols, offer?.price ?: ""),
            style = primaryRegularTextStyle(weight = FontWeight.Medium)
        )
    }
}
