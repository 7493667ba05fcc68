/*
 * Builds the shop chain selector list as one pinned card followed by paged chain cards. ChainItem
 * draws a chain's logo, name and establishment count, and colours its card with the branded colour
 * when the chain's id matches the current chain id. Taps are written as UiEvent values into a
 * MutableStateFlow supplied by the caller: a row tap sends ShopChainUiEvent.SelectChain with the
 * chain id, and the warning icon hands the chain to warningClickAction. chainItems places the card
 * for getChain first, then adds one card per paged chain, leaving out chains with zero
 * establishments and the chain already pinned.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.dlp.data.db.entities.shop.Chain
import androidx.compose.foundation.border
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primarySmallTextStyle
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent

@Composable
fun ChainItem(modifier: Modifier, uiEvent: MutableStateFlow<UiEvent>, currentChainId: Int?, chain: Chain?) {
    // Compares ids, so a null currentChainId with a null chain also counts as a match; for example
    // currentChainId 5 with chain id 5 gives color_branded, and chain id 7 gives color_thirty.
    val color = if (currentChainId == chain?.id) {
        colorResource(id = R.color.color_branded)
    } else {
        colorResource(id = R.color.color_thirty)
    }
    // The outer border is always color_thirty; only shopChainSelectorCard receives the computed
    // highlight colour.
    Box(modifier = modifier
        .fillMaxWidth()
        .border(2.dp, colorResource(id = R.color.color_thirty))
        .background(
            color = colorResource(id = R.color.color_background_card_primary)
        ), contentAlignment = Alignment.TopStart) {
        shopChainSelectorCard(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = color, backgroundColorRes = R.color.color_background_card_thirty) {
            // Cross-fades when the chain changes; the content reads the animated state `it`, while
            // the row's click handler reads the outer `chain`.
            AnimatedContent(
                targetState = chain,
                transitionSpec = { fadeIn() togetherWith fadeOut() }, label = ""
            ) {
                // A null chain draws an empty card whose tap sends nothing.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = {
                                if (chain != null) {
                                    uiEvent.value = ShopChainUiEvent.SelectChain(chain.id)
                                }
                            }
                        )
                ) {
                    // The no-image drawable is shown while the logo loads and when loading fails,
                    // including when the chain or its logo is null.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(it?.logo)
                            .build(),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = 8.dp)
                            .size(50.dp),
                        contentDescription = null,
                        placeholder = painterResource(id = R.drawable.pic_no_image),
                        error = painterResource(id = R.drawable.pic_no_image)
                    )
                    // weight(1f) gives the text column all the width left between the logo and the
                    // warning icon.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .weight(1f)
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it?.name ?: "",
                            textAlign = TextAlign.Start,
                            style = primaryMediumTextStyle(weight = FontWeight.Bold)
                        )
                        // A null chain shows a count of 0 in the formatted string.
                        Text(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                            text = stringResource(
                                R.string.AVAILABLE_ESTABLISHMENTS,
                                it?.establishmentsCount ?: 0
                            ),
                            style = primarySmallTextStyle()
                        )
                    }
                    // This box has its own clickable, so a tap on the icon goes to
                    // warningClickAction and does not also select the chain; the value passed may
                    // be null.
                    Box(
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    uiEvent.warningClickAction(it)
                                }
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(16.dp)
                                .size(24.dp)
                                .align(Alignment.TopCenter),
                            painter = painterResource(id = R.drawable.ic_warning),
                            contentDescription = null,
                            tint = colorResource(id = R.color.color_branded)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Adds list content to a LazyColumn; getChain is the pinned chain and currentChain only decides
 * which card is highlighted.
 */
fun LazyListScope.chainItems(
    chainPagingData: LazyPagingItems<Chain>,
    uiEvent: MutableStateFlow<UiEvent>,
    currentChain: Chain?,
    getChain: Chain?
) {
    item {
        // Always added, even when getChain is null, in which case an empty card is shown.
        ChainItem(Modifier, uiEvent, currentChain?.id, getChain)
    }
    // Reading chainPagingData[index] lets Paging load further pages, and returns null for items
    // that have not loaded yet.
    items(count = chainPagingData.itemCount) { index ->
        val chain = chainPagingData[index]
        // Chains without establishments and the chain already shown above are skipped
        if (chain?.establishmentsCount == 0) {
            // Leaves an empty slot in the list rather than removing it; a null chain is not
            // skipped here because null is not equal to 0.
            return@items
        }
        // Drops the pinned chain from the paged list; for example with getChain id 3, the paged
        // chain with id 3 is not drawn again. When getChain is null, unloaded null entries are
        // dropped too.
        if (chain?.id != getChain?.id) {
            ChainItem(Modifier, uiEvent, currentChain?.id, chain)
        }
    }
}
