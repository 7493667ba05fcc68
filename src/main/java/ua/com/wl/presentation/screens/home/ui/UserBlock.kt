/*
 * Builds the home screen's user header: a row with a card that shows either a greeting or rank
 * progress, next to a fixed-size balance card. UserBlock is the public entry point. It passes the
 * profile, rank and demo-login flag to RankOrGreetingBlock, which picks GreetingBlock or
 * RankBlock, and to BalanceBlock. RankBlock turns the rank's selection criteria into one progress
 * number for a circular bar. BalanceBlock shrinks its number until it fits. GreetingAnim hosts a
 * Lottie view whose play state survives recreation. Taps go back to the caller only through
 * actionRank and actionBalance.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.toNullableInt
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer
import ua.com.wl.dlp.data.db.entities.consumer.rank.ratioOrNull
import ua.com.wl.dlp.data.db.entities.consumer.rank.sumOrNull
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.secondarySmallTextStyle
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.compose_view.CircularProgressBar
import ua.com.wl.utils.tintKeyPath

/**
 * Card of fixed 73dp height that holds either the greeting or the rank view. Its end padding is
 * only 4dp, so it sits close to the balance card.
 */
@Composable
private fun RankOrGreetingBlock(
    modifier: Modifier = Modifier,
    isLogWithoutRegistration: Boolean?,
    showBumbl: Boolean,
    profile: Profile?,
    rank: Rank?,
    actionRank: () -> Unit
) = Card(
    modifier = modifier.padding(
        start = dimensionResource(R.dimen.unit_dp_16),
        end = dimensionResource(R.dimen.unit_dp_4)
    ).height(73.dp),
    shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
    colors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.color_background_card_primary),
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The greeting appears only when there is no rank and the user is not a demo login (flag
        // false or null). A demo login always gets RankBlock, even when rank is null.
        if (rank == null && isLogWithoutRegistration != true) {
            GreetingBlock(
                profile = profile,
                isLogWithoutRegistration = isLogWithoutRegistration,
                showBumbl = showBumbl
            )
        } else {
            RankBlock(
                rank = rank,
                isLogWithoutRegistration = isLogWithoutRegistration,
                actionRank = actionRank
            )
        }
    }
}

/**
 * Lays the rank/greeting card and the balance card side by side, aligned to the top, below 16dp of
 * padding.
 */
@Composable
fun UserBlock(
    isLogWithoutRegistration: Boolean?,
    showBumbl: Boolean,
    profile: Profile?,
    rank: Rank?,
    actionRank: () -> Unit,
    actionBalance: () -> Unit
) = Row(
    modifier = Modifier
        .padding(top = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
) {
    // weight(1f) gives this card all the width the balance card leaves. The balance card's own
    // width is fixed at 107dp, so only this card grows or shrinks with the screen.
    RankOrGreetingBlock(
        modifier = Modifier.weight(1f),
        isLogWithoutRegistration = isLogWithoutRegistration,
        showBumbl = showBumbl,
        profile = profile,
        rank = rank,
        actionRank = actionRank
    )
    // The lambda wrapper only forwards the tap, so the balance card has no logic of its own for
    // clicks.
    BalanceBlock(profile = profile, action = { actionBalance() })
}

/**
 * Shows the greeting text and, when showBumbl is true, an ellipse image with the greeting
 * animation on top of it.
 */
@Composable
private fun GreetingBlock(
    profile: Profile?,
    isLogWithoutRegistration: Boolean?,
    showBumbl: Boolean
) {
    // The demo label wins over the profile name. With no profile, or a profile whose name is null,
    // the greeting line is left empty.
    val username = when {
        isLogWithoutRegistration == true -> stringResource(R.string.DEMO_USER)
        profile != null -> profile.name.orEmpty()
        else -> ""
    }
    // Only the username and its trailing newline take the branded semi-bold span. The greeting
    // word keeps the base text style.
    val userText = buildAnnotatedString {
        append(stringResource(R.string.GREETING))
        append('\n')
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.color_branded),
                fontWeight = FontWeight.SemiBold
            )
        ) {
            // With an empty username the span still adds a blank line, so the text keeps three
            // lines.
            append(username)
            append('\n')
        }
    }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = userText,
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = primaryMediumTextStyle()
        )
        // The image and the animation are both aligned to the bottom end of the same Box, so the
        // animation is drawn over the ellipse. Its offset then pushes it partly outside the Box.
        if (showBumbl)
            Box(contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(R.drawable.ic_ellipse),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
                GreetingAnim(modifier = Modifier.align(Alignment.BottomEnd))
            }
    }
}

/**
 * Shows a circular progress value and the rank name. The whole row is clickable and calls
 * actionRank.
 */
@Composable
private fun RankBlock(
    rank: Rank?,
    isLogWithoutRegistration: Boolean?,
    actionRank: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxSize()
        .composed {
            // composed is needed because remember is called while building the modifier.
            // indication = null turns off the visual press feedback.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = actionRank
            )
        },
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // A demo login, or a null rank, always gives a progress of 0.
    val currentValue = if (isLogWithoutRegistration != true && rank != null) {
        // Builds nine containers from the same criteria object, one per kind of requirement. The
        // profile-filled flags are first turned into 1 or 0 so they fit the numeric sum and ratio
        // helpers. If selectionCriteria is null, every argument becomes null through the safe
        // calls.
        val rankSelectionCriteriaContainerList = rank.selectionCriteria.let {
            listOf(
                RankSelectionCriteriaContainer( // 1
                    null,
                    it?.purchasesAmount?.toNullableInt().sumOrNull(it?.purchasesAmountRequired?.toNullableInt()),
                    it?.purchasesAmountRequired?.toNullableInt(),
                    it?.purchasesAmount?.toNullableInt().ratioOrNull(it?.purchasesAmountRequired?.toNullableInt())
                ),
                RankSelectionCriteriaContainer( // 2
                    null,
                    it?.purchasesCount.sumOrNull(it?.purchasesCountRequired),
                    it?.purchasesCountRequired,
                    it?.purchasesCount.ratioOrNull(it?.purchasesCountRequired)
                ),
                RankSelectionCriteriaContainer( // 3
                    null,
                    it?.visitsCount.sumOrNull(it?.visitsCountRequired),
                    it?.visitsCountRequired,
                    it?.visitsCount.ratioOrNull(it?.visitsCountRequired)
                ),
                RankSelectionCriteriaContainer( // 4
                    null,
                    it?.referralsCount.sumOrNull(it?.referralsCountRequired),
                    it?.referralsCountRequired,
                    it?.referralsCount.ratioOrNull(it?.referralsCountRequired)
                ),
                RankSelectionCriteriaContainer( // 5
                    null,
                    it?.bonusesEarned.sumOrNull(it?.bonusesEarnedRequired),
                    it?.bonusesEarnedRequired,
                    it?.bonusesEarned.ratioOrNull(it?.bonusesEarnedRequired)
                ),
                RankSelectionCriteriaContainer( // 6
                    null,
                    it?.daysActive.sumOrNull(it?.daysActiveRequired),
                    it?.daysActiveRequired,
                    it?.daysActive.ratioOrNull(it?.daysActiveRequired)
                ),
                RankSelectionCriteriaContainer( // 7
                    null,
                    (it?.profileFilled?.let { filled -> if (filled) 1 else 0 })
                        .sumOrNull(it?.profileFilledRequired?.let { filled -> if (filled) 1 else 0 }),
                    it?.profileFilledRequired?.let { filled -> if (filled) 1 else 0 },
                    (it?.profileFilled?.let { filled -> if (filled) 1 else 0 })
                        .ratioOrNull(it?.profileFilledRequired?.let { filled -> if (filled) 1 else 0 })
                ),
                RankSelectionCriteriaContainer( // 8
                    null,
                    it?.reviewsCount.sumOrNull(it?.reviewsCountRequired),
                    it?.reviewsCountRequired,
                    it?.reviewsCount.ratioOrNull(it?.reviewsCountRequired)
                ),
                RankSelectionCriteriaContainer( // 9
                    null,
                    it?.ordersCount.sumOrNull(it?.ordersCountRequired),
                    it?.ordersCountRequired,
                    it?.ordersCount.ratioOrNull(it?.ordersCountRequired)
                )
            )
        }
        // Only containers with a non-null, non-zero total are kept. This leaves out requirements
        // that the rank does not use.
        rankSelectionCriteriaContainerList
            .filter { it.total != null && it.total != 0 }
            .let {
                // maxValue adds up the kept totals and realValue adds up their current values. The
                // two sums are compared only to find the full and the empty case.
                val maxValue = it.sumOf { c -> c.total!! }
                val realValue = it.sumOf { c -> c.current!! }
                // Full progress needs both equal sums and an achieved or final rank. Otherwise the
                // result is the sum of non-null percents divided by the number of kept containers,
                // so a null percent counts as zero. Example: percents 40 and 20 with one null give
                // (40 + 20) / 3 = 20. If no container is kept, the sums are 0 = 0, and without
                // achieved/final the division is 0f / 0, which is NaN, and NaN.toInt() is 0.
                if (realValue == maxValue && (rank.isAchieved == true || rank.isFinal == true)) {
                    100
                } else if (realValue == 0 && maxValue != 0) {
                    0
                } else (it.filter { c -> c.percent != null }
                    .fold(0f) { sum, c -> sum + c.percent!! } / it.size).toInt()
            }
    } else 0

    // The integer result is passed as the bar's progress. The achieved case passes 100.
    CircularProgressBar(
        modifier = Modifier.padding(10.dp),
        progress = currentValue.toFloat(),
        indicatorSize = 55.dp,
    )

    Column(
        modifier = Modifier.padding(
            top = 12.dp,
            end = 12.dp,
            bottom = 12.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.YOUR_RANK),
            modifier = Modifier.padding(bottom = 8.dp),
            style = greySmallTextStyle()
        )

        // In demo mode the rank name is replaced by the demo label, matching the label
        // GreetingBlock uses.
        Text(
            text = if (isLogWithoutRegistration == true)
                stringResource(R.string.DEMO_USER)
            else
                rank?.name.toString(),
            style = primaryMediumTextStyle(FontWeight.SemiBold)
        )
    }
}

/**
 * Branded card of fixed size showing the bonus balance. A null profile or a null balance is shown
 * as 0. The number's font shrinks step by step while it overflows the 107dp width.
 */
@Composable
private fun BalanceBlock(
    modifier: Modifier = Modifier,
    profile: Profile?,
    action: () -> Unit
) {
    // The text is also the key that resets the font size, so any change in the balance starts
    // again from the largest size.
    val textBalance = (profile?.bonusesBalance ?: 0L).toString()
    val maxSize = dimensionResource(R.dimen.text_size_medium).value.dpToPx()
    val minTextSize = dimensionResource(R.dimen.text_size_small).value.dpToPx()
    // Keyed on textBalance so that a shorter new balance is not stuck at a size shrunk for an
    // older, longer value.
    var textSize by remember(textBalance) { mutableStateOf(maxSize) }
    Card(
        modifier = modifier.composed {
            // Clickable is applied before the padding, so the padded margin also takes taps.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = action
            )
        }.padding(
            start = dimensionResource(R.dimen.unit_dp_4),
            end = dimensionResource(R.dimen.unit_dp_16)
        ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
    ) {
        // Fixed width and height keep the balance card the same size as the rank card's height,
        // whatever the number's length.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.color_branded))
                .width(107.dp)
                .height(73.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.BALANCE),
                modifier = Modifier.padding(top = 12.dp),
                style = secondarySmallTextStyle()
            )
            Text(
                text = textBalance,
                modifier = Modifier.padding(
                    top = 9.dp,
                    bottom = 12.dp
                ),
                fontSize = textSize,
                style = secondarySmallTextStyle(FontWeight.SemiBold),
                onTextLayout = { textLayoutResult ->
                    // Shrink the balance text step by step until it fits
                    if (textLayoutResult.hasVisualOverflow) {
                        // Each overflowing layout lowers the size by one and writes state, which
                        // starts a new layout pass. This repeats, for example 16, 15, 14, until
                        // the text fits or the size is no longer above the minimum.
                        if (textSize > minTextSize) {
                            textSize = (textSize.value - 1f).sp
                        }
                    }
                }
            )
        }
    }
}

/**
 * Hosts a Lottie animation inside Compose that plays once up to a fixed progress, recolors named
 * layers and replays when tapped.
 */
@Composable
private fun GreetingAnim(modifier: Modifier = Modifier) {
    // rememberSaveable keeps both values across recreation. A view that is created again then
    // starts where the animation stopped and does not replay it by itself.
    var isPlaying by rememberSaveable { mutableStateOf(true) }
    var saveProgress by rememberSaveable { mutableStateOf(0f) }
    val keysBlackColor = arrayOf(
        KeyPath("Eye 2", "Ellipse 2", "Stroke 1"),
        KeyPath("Eye 2", "Ellipse 2", "Fill 1"),
        KeyPath("Eye", "Ellipse 2", "Stroke 1"),
        KeyPath("Eye", "Ellipse 2", "Fill 1"),
    )
    val keysWhiteColor = arrayOf(
        KeyPath("Eye 2", "Ellipse 1", "Stroke 1"),
        KeyPath("Eye 2", "Ellipse 1", "Fill 1"),
        KeyPath("Eye", "Ellipse 1", "Stroke 1"),
        KeyPath("Eye", "Ellipse 1", "Fill 1"),
    )
    val keysBrandedColor = arrayOf(
        KeyPath("Blob Arm", "Rectangle 1", "Stroke 1"),
        KeyPath("Blob Arm", "Rectangle 1", "Fill 1"),
        KeyPath("Blob Body", "Rectangle 1", "Stroke 1"),
        KeyPath("Blob Body", "Rectangle 1", "Fill 1")
    )
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                setAnimation(R.raw.greeting)
                // The animation is capped below its full length. The listener below stops at this
                // same 0.73 value.
                setMaxProgress(0.73f)
                // Starts the view from the saved point, which is 0 on first display.
                progress = saveProgress

                keysBlackColor.forEach {
                    tintKeyPath(this, Color.Black.toArgb(), it)
                }
                keysWhiteColor.forEach {
                    tintKeyPath(this, Color.White.toArgb(), it)
                }
                keysBrandedColor.forEach {
                    tintKeyPath(this, context.getColorCompat(R.color.color_branded),
                        it
                    )
                }
                // Stop at the end of the greeting and remember where it stopped
                addAnimatorUpdateListener {
                    // The check uses exact equality with the cap, so it runs only on a frame that
                    // reports exactly 0.73. Once isPlaying is false it never runs again, so
                    // replays started by a tap do not change the saved progress.
                    if (isPlaying && this.progress == 0.73f) {
                        isPlaying = false
                        saveProgress = progress
                    }
                }
                // A tap rewinds to 0 and plays the animation again up to the cap, whatever the
                // saved state is.
                setOnClickListener {
                    this.progress = 0f
                    this.playAnimation()
                }
                // Autoplay happens only while isPlaying is still true, that is, before the first
                // run reached the cap.
                if (isPlaying)
                    this.playAnimation()
            }
        },
        modifier = modifier
            .width(127.dp)
            .wrapContentSize()
            .offset(x = 25.dp, y = 10.dp)
    )
}
