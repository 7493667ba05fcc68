/*
 * Renders an article detail screen with pull-to-refresh, a loaded-state wrapper, and the article's
 * image, date, title, body and an optional bonus button. ArticleScreen observes the view model's
 * uiState to pick the screen state, while ArticleContent separately observes the article LiveData
 * to fill in the fields. Both the pull gesture and the error retry call viewModel.refresh(). Bonus
 * taps are passed on to the callback the caller supplies.
 */
package ua.com.wl.presentation.screens.article

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle
import ua.com.wl.presentation.compose.secondaryLargeTextStyle
import ua.com.wl.presentation.compose.secondaryRegularTextStyle
import ua.com.wl.presentation.compose.compose_view.HtmlView
import ua.com.wl.presentation.compose.compose_view.OverlapLayout
import ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen.StateDetailScreen
import ua.com.wl.utils.DateTimeFormatter

/**
 * The opt-in is required because the Material pull-refresh APIs used here are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ArticleScreen(viewModel: ArticleFragmentVM, actionBonusesCollect: () -> Unit) {
    // This state only chooses between loading, error and content in StateDetailScreen; the article
    // data itself comes from a separate LiveData read in ArticleContent.
    val state = viewModel.uiState.observeAsState()
    // rememberSaveable keeps the refreshing flag across configuration changes.
    val refreshingState = rememberSaveable { mutableStateOf(false) }

    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshingState.value,
        onRefresh = {
            refreshingState.value = true
            viewModel.refresh()
            refreshingState.value = false
        },
    )

    // The pullRefresh modifier sits on the outer Box so that drags over the scrolling content
    // reach the pull-refresh state.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        // An error retry calls the same refresh as the pull gesture, so both paths reload through
        // the view model.
        StateDetailScreen(
            uiState = state.value,
            actionError = { viewModel.refresh() },
        ) {
            ArticleContent(viewModel, actionBonusesCollect = { actionBonusesCollect() })
        }

        // This is declared after the content so the Box draws it on top, centred at the top edge.
        PullRefreshIndicator(
            refreshing = refreshingState.value,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun ArticleContent(viewModel: ArticleFragmentVM, actionBonusesCollect: () -> Unit) {
    // The value is null until the article arrives, so every field below is read with safe calls
    // and falls back to null or an empty string.
    val state = viewModel.article.observeAsState()
    val formatter = viewModel.formatSettings
    // The 12- or 24-hour choice comes from the view model's format settings; a missing date is
    // passed through unchanged to the formatter.
    val date = DateTimeFormatter.formatDateOrTime(state.value?.date, true, formatter.is12HourFormat())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {

        Card(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary),
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Until the article loads, the model's data is null; the same no-image drawable is
            // used both while loading and on failure.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(getArticle(state)?.image)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                placeholder = painterResource(id = R.drawable.pic_no_image),
                error = painterResource(id = R.drawable.pic_no_image),
                contentScale = ContentScale.Crop,
            )
            // The formatted date is inserted into the ARTICLE_DATE string resource as its format
            // argument.
            Text(
                text = stringResource(id = R.string.ARTICLE_DATE, date),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                style = greySmallTextStyle(),
                textAlign = TextAlign.Center,
            )
            // While the article is null, the title shows as an empty string, so the layout keeps
            // its shape during loading.
            Text(
                text = getArticle(state)?.getTitle() ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                style = primaryXLargeTextStyle(FontWeight.SemiBold),
                textAlign = TextAlign.Center,
            )

            val htmlText = getArticle(state)?.htmlContent

            // HTML content takes priority. Null, empty or whitespace-only HTML falls back to plain
            // text, and if both are blank no body is drawn at all.
            if (!htmlText.isNullOrBlank()) {
                HtmlView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
                    html = htmlText,
                )
            } else {
                val text = getArticle(state)?.text

                if (!text.isNullOrBlank()) {
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 8.dp,
                                bottom = 16.dp,
                            ),
                        style = primaryRegularTextStyle(),
                    )
                }
            }
        }

        // Comparing with true also hides the bonus button while the article is still null.
        if (state.value?.hasBonuses == true) {
            // The whole 48dp row is one clickable area that only calls the callback passed in from
            // ArticleScreen.
            OverlapLayout(
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = { actionBonusesCollect() },
            ) {
                Row(
                    modifier = Modifier.height(48.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.GET_BONUSES),
                        style = secondaryRegularTextStyle(FontWeight.Medium),
                        modifier = Modifier.padding(end = 8.dp),
                    )
                    // The bonus amount is shown as given in the response, or as an empty string
                    // when the article is missing.
                    Text(
                        text = getArticle(state)?.bonusAmount ?: "",
                        style = secondaryLargeTextStyle(FontWeight.Medium),
                        modifier = Modifier.padding(end = 5.dp),
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_coins),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.color_text_secondary),
                    )
                }
            }
        }
    }
}

/**
 * Reads the current State value; because it is read during composition, any change to the article
 * makes the callers recompose.
 */
private fun getArticle(state: State<ArticleResponse?>) = state.value
