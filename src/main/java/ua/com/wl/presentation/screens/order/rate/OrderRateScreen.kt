/*
 * Renders a screen where the user rates an order with stars and an optional comment, or views a
 * rating that can no longer be changed. OrderRateScreen reads order, rating, rating period, saved
 * comment and UI state from OrderRateFragmentVM's LiveData, and keeps a local comment draft that
 * it copies back to the view model as it changes. It wraps OrderContent in pull-to-refresh and
 * StateDetailScreen. OrderContent chooses between the editable and the read-only layout from the
 * order's rate data, and sends star changes, submission and support taps back through callbacks.
 * CommentBlock and OrderRateAnimation draw the comment area and the recoloured Lottie header.
 */
package ua.com.wl.presentation.screens.order.rate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.presentation.compose.compose_view.InfoBlock
import ua.com.wl.presentation.compose.compose_view.InputTextField
import ua.com.wl.presentation.compose.compose_view.RatingBar
import ua.com.wl.presentation.compose.compose_view.UnelevatedButton
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.keyboardAsState
import ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen.StateDetailScreen

/**
 * The opt-in is needed because pullRefresh, rememberPullRefreshState and PullRefreshIndicator come
 * from the experimental Material pull-refresh API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderRateScreen(
    viewModel: OrderRateFragmentVM,
    navController: NavController,
) {
    // observeAsState yields null until each LiveData has emitted, so every value read here is
    // nullable and gets a default further down.
    val order by viewModel.order.observeAsState()
    val rating by viewModel.rating.observeAsState()
    val ratePeriodHours by viewModel.ratePeriodHours.observeAsState()
    val savedComment by viewModel.comment.observeAsState()
    val uiState by viewModel.uiState.observeAsState()
    // rememberSaveable keeps this flag across configuration changes, unlike the plain remember
    // used for the comment draft.
    var refreshing by rememberSaveable { mutableStateOf(false) }

    // Keyed on savedComment, so each new comment emitted by the view model replaces the local
    // draft; a null comment becomes an empty string.
    var comment by remember(savedComment) { mutableStateOf(savedComment ?: "") }
    // Runs on every change to the draft. It skips the call when the draft equals savedComment, so
    // reseeding the draft from the view model does not echo back. Example: the view model emits
    // "ok", the draft becomes "ok" and no call is made; typing "ok!" calls
    // onCommentChanged("ok!").
    LaunchedEffect(comment) {
        if (comment != savedComment) viewModel.onCommentChanged(comment)
    }

    // The flag is set to true and back to false inside the same callback, so it is false again by
    // the time the indicator is next composed, whatever refresh() then does.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = {
        refreshing = true
        viewModel.refresh()
        refreshing = false
    })

    // pullRefresh on the outer Box catches the pull gesture over the whole screen, including the
    // scrolling column inside OrderContent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .pullRefresh(pullRefreshState)
    ) {
        // The retry lambda goes to the same viewModel.refresh() as the pull gesture, so both paths
        // reload the screen the same way.
        StateDetailScreen(uiState, false, { viewModel.refresh() }) {
            // A null rating becomes 0, meaning no stars, and a null period becomes 0, which hides
            // the period notice. The rate click sends the local draft rather than savedComment, so
            // text typed since the last view-model emission is included.
            OrderContent(
                order = order,
                rating = rating ?: 0,
                comment = comment,
                availablePeriodHours = ratePeriodHours ?: 0,
                onCommentChange = { comment = it },
                onRatingChange = { viewModel.onRatingChanged(it) },
                onRateClick = { viewModel.rateOrder(comment) },
                onSupportClick = { viewModel.openSupport(navController) },
            )
        }
        // Declared after the content inside the Box, so it draws on top of it at the top centre.
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Builds the body as a vertically scrolling column. Its order is animation, optional headings,
 * order title, stars, comment, rating-period notice, then one action button. The Rate button
 * appears when the order can be rated, and the Support button appears otherwise.
 */
@Composable
private fun OrderContent(
    order: Order?,
    rating: Int,
    comment: String,
    availablePeriodHours: Int,
    onCommentChange: (String) -> Unit,
    onRatingChange: (Int) -> Unit,
    onRateClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // The value is recreated only when isRateable changes and is never reassigned here. A missing
    // order or missing rate defaults to editable, so the rating form shows before the order has
    // loaded.
    val isEditable by remember(order?.rate?.isRateable) { mutableStateOf(order?.rate?.isRateable ?: true) }

    val scrollState = rememberScrollState()

    // Before the order loads, the number falls back to 0, so the title shows order 0 until data
    // arrives.
    val number = order?.rsOrder?.number ?: 0
    // The title joins the ORDER string, a space and ORDER_NUMBER formatted with the number.
    val orderTitle = stringResource(id = R.string.ORDER) + " " + stringResource(id = R.string.ORDER_NUMBER, number)

    // A focus manager, not a keyboard controller: it is used only to drop focus.
    val keyboardController = LocalFocusManager.current
    val isKeyboardActive = keyboardAsState()
    // Keyed on keyboard visibility, it also runs on first composition. When the keyboard closes,
    // focus is cleared so the comment field does not keep its cursor with no keyboard open.
    LaunchedEffect(isKeyboardActive.value) {
        if (!isKeyboardActive.value) keyboardController.clearFocus()
    }

    // verticalScroll lets the full form scroll when the keyboard or a long comment makes it taller
    // than the screen.
    Column(
        Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .fillMaxHeight()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OrderRateAnimation()
        // The rating prompt and the notice about who sees the rating appear only while the order
        // can still be rated.
        if (isEditable) {
            Text(
                modifier = Modifier
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.RATE_TITLE),
                style = primaryMediumTextStyle(FontWeight.Bold),
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.ADMINISTRATOR_WILL_SEE_RATE),
                style = greySmallTextStyle(),
                textAlign = TextAlign.Center
            )
        }
        // The order title is always shown. It uses a bolder style in read-only mode, where it is
        // the first text under the animation.
        Text(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            text = orderTitle,
            style = if (isEditable) primaryRegularTextStyle() else primaryMediumTextStyle(FontWeight.SemiBold),
            textAlign = TextAlign.Center
        )

        // The star box is hidden only when the order is read-only and has no rating. Example:
        // isRateable false with rating 0 shows nothing, while rating 4 shows the stars at 0.3
        // alpha.
        if (isEditable || rating != 0) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, colorResource(id = R.color.color_thirty)), RoundedCornerShape(10.dp)),
            ) {
                // Alpha goes in as a separate modifier: full opacity while editable and dimmed
                // when read-only. Star taps go straight to onRatingChange, which calls the view
                // model.
                RatingBar(
                    modifier = Modifier
                        .padding(start = 48.dp, top = 16.dp, end = 48.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    alpha = Modifier.alpha(if (isEditable) 1.0f else 0.3f),
                    isVisible = isEditable,
                    rating = rating,
                    onRatingChangeCallback = onRatingChange
                )
            }
        }

        // The comment area slides in only after at least one star is set, so a comment cannot be
        // entered before a rating exists.
        AnimatedVisibility(visible = rating > 0) {
            // isEditable is passed as CommentBlock's isRatingVisible, which switches it between
            // the input field and the read-only text.
            CommentBlock(isEditable, comment, onCommentChange)
        }

        // A period of 0 hides the notice. Example: 1 picks RATE_AVAILABLE_PERIOD_1_HOUR, and 24
        // picks RATE_AVAILABLE_PERIOD_HOURS formatted with 24. That text is then inserted into
        // RATE_AVAILABLE_PERIOD.
        if (availablePeriodHours != 0) {
            InfoBlock(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
                text = stringResource(
                    R.string.RATE_AVAILABLE_PERIOD,
                    stringResource(
                        if (availablePeriodHours == 1) {
                            R.string.RATE_AVAILABLE_PERIOD_1_HOUR
                        } else {
                            R.string.RATE_AVAILABLE_PERIOD_HOURS
                        },
                        availablePeriodHours
                    )
                )
            )
        }

        if (isEditable) {
            // Submitting needs a rating above 0 and a comment of at most 255 characters. An empty
            // comment passes, while a 256-character one disables the button.
            UnelevatedButton(
                modifier = Modifier.padding(top = 24.dp),
                enabled = rating > 0 && comment.length <= 255,
                text = stringResource(R.string.RATE_ACTION),
                onClick = onRateClick,
            )
        } else {
            // In read-only mode the Support button replaces the Rate button and is always enabled.
            UnelevatedButton(
                modifier = Modifier.padding(top = 24.dp),
                enabled = true,
                text = stringResource(R.string.SUPPORT_ACTION),
                textStyle = primaryMediumTextStyle(FontWeight.Medium),
                buttonsColors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.color_thirty),
                    disabledContainerColor = colorResource(id = R.color.color_button_disable_grey)
                ),
                onClick = onSupportClick,
            )
        }
    }
}

/**
 * Shows an editable comment field when isRatingVisible is true. Otherwise it shows the saved
 * comment with an icon and heading, and it renders nothing when the comment is empty.
 */
@Composable
private fun CommentBlock(
    isRatingVisible: Boolean,
    comment: String,
    onCommentChange: (String) -> Unit,
) {
    if (isRatingVisible) {
        // The field shows the current draft, and each edit goes through onCommentChange to the
        // draft held in OrderRateScreen, which passes it on to the view model.
        InputTextField(
            modifier = Modifier.padding(top = 16.dp),
            hint = stringResource(id = R.string.COMMENT_FOR_ESTABLISHMENT),
            labelTextStyle = greySmallTextStyle(),
            label = stringResource(id = R.string.RATE_ORDER_COMMENT),
            isReadOnly = false,
            borderColor = colorResource(id = R.color.color_button_disable_grey),
            onValueChange = onCommentChange,
            value = comment,
            textSize = Int.MAX_VALUE,
            isSingleLine = true,
        )

    } else if (!isRatingVisible && comment.isNotEmpty()) {
        // Read-only layout: a fixed 24dp icon on the left and the heading and comment text in a
        // column beside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            Icon(
                modifier = Modifier.size(24.dp, 24.dp),
                painter = painterResource(id = R.drawable.ic_comment),
                tint = colorResource(id = R.color.color_text_primary),
                contentDescription = null
            )

            // weight(1.0f) gives the column all width left after the icon, so a long comment wraps
            // inside the row.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(start = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A fixed heading above the comment text.
                Text(
                    text = stringResource(id = R.string.COMMENT),
                    style = primaryRegularTextStyle(FontWeight.SemiBold),
                    textAlign = TextAlign.Start
                )

                // Shows the saved comment as plain text under the heading.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = comment,
                    style = primaryRegularTextStyle(),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}


/**
 * Draws the looping header animation centred over a static background image. Before drawing, it
 * recolours named layers of the raw animation through Lottie dynamic properties.
 */
@Composable
private fun OrderRateAnimation() {
    // Both colours are read during composition and captured by the colour-filter lambdas below.
    // The dark colour is used for most strokes and fills, the branded colour for a few fills, and
    // white for one fill.
    val brandedColor = colorResource(id = R.color.color_branded)
    // Each key path must match a layer and group name inside the order_rate animation; Lottie
    // ignores a path that matches nothing, so renaming layers in that file would silently drop the
    // recolouring.
    val animDarkColor = colorResource(id = R.color.color_anim_dark)

    // Recolours the animation layers with the brand colours
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 2", "Group 1", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 2", "Group 2", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 34", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 37", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 40", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 1", "Fill 1")
        ) { SimpleColorFilter(Color.White.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Group 3", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Group 4", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Group 5", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 2", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 3", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 23", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 24", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 24", "Group 22", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 25", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 26", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 26", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 27", "Group 1", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 27", "Group 2", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 28", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 29", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 30", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 31", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 32", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 33", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 35", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 36", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 38", "Fill 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 39", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 3", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 4", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 5", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 6", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) },
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(animDarkColor.toArgb()) }
    )

    // The composition loads asynchronously from the raw resource and is null until ready, so only
    // the background image shows at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.order_rate))

    // A Box stacks the image and the animation, and each child centres itself with align.
    Box(
        modifier = Modifier,
    ) {
        // The background is 200dp and the animation 150dp, so the image forms a border around the
        // animation.
        Image(
            modifier = Modifier
                .size(200.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.background_stub),
            contentDescription = null
        )

        // The animation loops without end, and ContentScale.Fit keeps its aspect ratio inside the
        // 150dp square.
        LottieAnimation(
            modifier = Modifier
                .size(150.dp)
                .align(Alignment.Center),
            composition = composition,
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Fit,
            dynamicProperties = dynamicProperties
        )
    }
}
