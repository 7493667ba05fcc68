/*
 * Builds the "other" menu screen in Jetpack Compose. OtherScreen observes three LiveData values
 * from the view model as state and lays out a scrollable column: a profile card, grouped menu
 * rows, an invite block and a logout row, each tap forwarded to a lambda from the caller.
 * ItemOther is the shared row for every menu entry, either as its own bordered card or, with its
 * stroke set to null, nested in a shared bordered card so a group reads as one box. ProfileBlock
 * and AvatarBlock show the profile's name, phone and either a gendered image or an initials
 * circle, and InviteFriendsBlock switches its text and animation on whether referral rewards
 * exist. Which blocks appear depends on the loading value, the business info and configurator
 * flags, all read again on each recomposition.
 */
package ua.com.wl.presentation.screens.other

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.compose.brandedRegularTextStyle
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.greyRegularTextStyle
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle

/**
 * Draws the full-width invite row. The nullable flag is read as a tri-state where only true
 * counts, so null and false both give the title-only text and the plain animation.
 */
@Composable
fun InviteFriendsBlock(
    isExistReferralSystemRewards: Boolean?,
    actionInviteFriends: () -> Unit,
) {
    val uniqueTitle = stringResource(R.string.REFERAL_INVITE_BUTTON_TITLE)
    val uniqueDescription = stringResource(R.string.REFERAL_INVITE_BUTTON_DESCRIPTION)
    // Example: a title "Invite" and description "Get bonus" with the flag true give "Invite\nGet
    // bonus" on two lines, while false or null gives just "Invite".
    val uniqueText = if (isExistReferralSystemRewards == true) {
        "$uniqueTitle\n$uniqueDescription"
    } else {
        uniqueTitle
    }
    // Background comes before border and clickable and uses the same rounded shape, so the fill
    // and the outline share their corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(
                colorResource(R.color.color_background_card_primary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_thirty),
                shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            )
            .clickable(
                onClick = {
                    actionInviteFriends()
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text whatever width is left after the fixed 108dp animation box, so
        // long text wraps instead of pushing the animation out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            text = uniqueText,
            style = primaryMediumTextStyle(
                FontWeight.W500,
            ),
        )

        // Padding is applied after size, so the 108dp box includes the 8dp start and 16dp end
        // padding, leaving 84dp of width for the animation itself.
        val animModifier = Modifier
            .size(108.dp)
            .padding(start = 8.dp, end = 16.dp)
        // Both animations get the same modifier, so a change of the flag swaps the animation
        // without moving the row's layout.
        if (isExistReferralSystemRewards == true) {
            ReferralSystemRewardsAnim(animModifier)
        } else {
            ReferralSystemAnim(animModifier)
        }
    }
}

/**
 * Clickable menu row used for every entry on the screen. The default stroke and shape are
 * composable calls evaluated in the caller's composition. Passing stroke = null removes the card
 * border, which OtherScreen does for rows placed inside an already bordered group card. info
 * defaults to an empty string, so its text slot still takes space but shows nothing.
 */
@Composable
fun ItemOther(
    modifier: Modifier = Modifier,
    stroke: BorderStroke? = BorderStroke(
        width = 1.dp,
        color = colorResource(R.color.color_thirty),
    ),
    shape: Shape = RoundedCornerShape(
        dimensionResource(
            id = R.dimen.surface_corner_radius_10dp,
        ),
    ),
    icon: Int,
    label: String,
    info: String = "",
    showNavigateIcon: Boolean = true,
    action: () -> Unit,
) {
    // The caller's modifier comes first, so any padding it carries sits outside the clickable area
    // and taps on that margin do nothing.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    action()
                },
            ),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.color_background_card_primary),
        ),
        border = stroke,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = "icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(id = R.color.color_branded),
            )

            Text(
                text = label,
                modifier = Modifier.padding(start = 18.dp),
                style = brandedRegularTextStyle(
                    FontWeight.W500,
                ),
            )

            // The info text is weighted to fill the gap between label and chevron and aligned to
            // the end, so a city name sits flush right before the chevron; with empty info it
            // still keeps the chevron at the row's end.
            Text(
                text = info,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp),
                style = greyRegularTextStyle(),
                textAlign = TextAlign.End,
            )

            // With showNavigateIcon false the chevron is dropped and the info text stretches to
            // the row's edge; the logout row uses this.
            if (showNavigateIcon) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "chevron icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                    tint = colorResource(id = R.color.color_text_grey),
                )
            }
        }
    }
}

/**
 * Holds no state of its own beyond the scroll state. Each action lambda is called only from a tap
 * on its own row, and every branch below reads the observed values again whenever they change.
 */
@Composable
fun OtherScreen(
    viewModel: OtherFragmentVM,
    actionProfile: () -> Unit,
    actionCity: () -> Unit,
    actionRegister: () -> Unit,
    actionNews: () -> Unit,
    actionMap: () -> Unit,
    actionBookings: () -> Unit,
    actionInviteFriends: () -> Unit,
    actionSettings: () -> Unit,
    actionFaq: () -> Unit,
    actionFeedback: () -> Unit,
    actionPrivacyPolicy: () -> Unit,
    actionAboutDeveloper: () -> Unit,
    actionLogout: () -> Unit,
) {
    // observeAsState starts at null until the LiveData emits, so profile, loading and businessInfo
    // are all null on the first frame. The profile is taken from the view model's qrCode value.
    val profile by viewModel.qrCode.observeAsState()
    val loading by viewModel.loading.observeAsState()
    val businessInfo by viewModel.businessInfo.observeAsState()
    // The 56dp bottom padding comes before verticalScroll, so it shrinks the scrolling viewport
    // rather than adding space at the end of the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The profile card and city row show only when loading is exactly false. While it is still
        // null, before the first emission, neither this block nor the register row below is drawn.
        if (loading == false) {
            ProfileBlock(
                profile = profile,
                action = { actionProfile() },
            )

            // A null profile or city falls back to an empty string, which leaves the info text
            // blank but keeps the row.
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_4),
                ),
                icon = R.drawable.ic_map_pin,
                label = stringResource(R.string.CITY),
                info = profile?.city ?: "",
                action = { actionCity() },
            )
        }

        // The register row is the mirror case, shown only when loading is exactly true, so at most
        // one of the two blocks is drawn at a time.
        if (loading == true) {
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_4),
                ),
                icon = R.drawable.ic_user_profile,
                label = stringResource(R.string.REGISTER),
                action = { actionRegister() },
            )
        }

        // One bordered card groups the news, map and bookings rows. The rows inside pass stroke =
        // null so only the outer outline is drawn and they stack with no gap between them.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_4),
                ),
            shape = RoundedCornerShape(
                dimensionResource(
                    id = R.dimen.surface_corner_radius_10dp,
                ),
            ),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary),
            ),
            border = BorderStroke(
                width = 1.dp,
                color = colorResource(R.color.color_thirty),
            ),
        ) {
            ItemOther(
                stroke = null,
                icon = R.drawable.ic_other_news_feed,
                label = stringResource(R.string.ALL_ARTICLES),
                action = { actionNews() },
            )

            ItemOther(
                stroke = null,
                icon = R.drawable.ic_other_establishments,
                label = stringResource(R.string.MAP_ITEM_TITLE),
                action = { actionMap() },
            )

            // The bookings row needs all three checks to pass: hasTableReservation true on the
            // business info (a null info fails), the configurator flag, and a platform name of
            // PREMIUM or OPTIMAL. If any fails, the card holds just two rows.
            if (businessInfo?.hasTableReservation == true) {
                if (viewModel.configurator.getBoolean(
                        "DLP_SHOW_RESERVATIONS_BLOCK",
                        true,
                    )
                ) {
                    // reservations are available only on the higher plans
                    if (viewModel.configurator.getPlatform().name == "PREMIUM" ||
                        viewModel.configurator.getPlatform().name == "OPTIMAL"
                    ) {
                        ItemOther(
                            stroke = null,
                            icon = R.drawable.ic_other_bookings,
                            label = stringResource(R.string.MY_RESERVATIONS),
                            action = { actionBookings() },
                        )
                    }
                }
            }
        }

        // The invite block is gated by a configurator flag alone. It still shows while
        // businessInfo is null, and then with the title-only text.
        if (viewModel.configurator.getBoolean(
                "DLP_SHOW_REFERRAL_SYSTEM",
                true,
            )
        ) {
            // The is-check in the when excludes null. Since businessInfo is a delegated local it
            // cannot be smart cast, so !! restates the value as non-null; any other value, null
            // included, passes null to the block.
            InviteFriendsBlock(
                isExistReferralSystemRewards =
                when (businessInfo) {
                    is BusinessInfoPrefs -> businessInfo!!.isExistReferralSystemRewards
                    else -> null
                },
                actionInviteFriends = actionInviteFriends,
            )
        }

        // A second bordered card groups the five informational rows in the same way as the first,
        // each row without its own border.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_4),
                ),
            shape = RoundedCornerShape(
                dimensionResource(
                    id = R.dimen.surface_corner_radius_10dp,
                ),
            ),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary),
            ),
            border = BorderStroke(
                width = 1.dp,
                color = colorResource(R.color.color_thirty),
            ),
        ) {
            // Modifier.padding(0.dp) adds no spacing, so these rows lay out the same as their
            // neighbours that pass no modifier.
            ItemOther(
                modifier = Modifier.padding(0.dp),
                stroke = null,
                icon = R.drawable.ic_other_settings,
                label = stringResource(R.string.SETTINGS),
                action = { actionSettings() },
            )

            ItemOther(
                stroke = null,
                icon = R.drawable.ic_other_faq,
                label = stringResource(R.string.FAQ),
                action = { actionFaq() },
            )

            ItemOther(
                modifier = Modifier.padding(0.dp),
                stroke = null,
                icon = R.drawable.ic_other_feedback,
                label = stringResource(R.string.FEEDBACK),
                action = { actionFeedback() },
            )

            ItemOther(
                stroke = null,
                icon = R.drawable.ic_privacy_policy,
                label = stringResource(R.string.PRIVACY_POLICY),
                action = { actionPrivacyPolicy() },
            )

            ItemOther(
                stroke = null,
                icon = R.drawable.ic_shield,
                label = stringResource(R.string.ABOUT_DEVELOPER),
                action = { actionAboutDeveloper() },
            )
        }

        // Logout shows only when loading is exactly false, like the profile card. Its 16dp bottom
        // padding leaves space before the end of the column.
        if (loading == false) {
            ItemOther(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.unit_dp_16),
                    top = dimensionResource(R.dimen.unit_dp_4),
                    end = dimensionResource(R.dimen.unit_dp_16),
                    bottom = dimensionResource(R.dimen.unit_dp_16),
                ),
                icon = R.drawable.ic_other_sign_out,
                label = stringResource(R.string.LOGOUT),
                showNavigateIcon = false,
                action = { actionLogout() },
            )
        }
    }
}

/**
 * Shows the profile's avatar, name and phone in a tappable card that calls action. Empty strings
 * stand in for a null profile, so the card keeps its layout with blank text.
 */
@Composable
fun ProfileBlock(
    profile: Profile?,
    action: () -> Unit,
) {
    // Padding comes before border and clickable, so both the outline and the tap area sit inside
    // the outer margins.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.unit_dp_16),
                top = dimensionResource(R.dimen.unit_dp_16),
                end = dimensionResource(R.dimen.unit_dp_16),
                bottom = dimensionResource(R.dimen.unit_dp_4),
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(id = R.color.color_thirty),
                ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.surface_corner_radius_10dp)),
            )
            .clickable(
                onClick = {
                    action()
                },
            ),
    ) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.color_background_card_primary))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar takes a fixed 60dp, and the weighted column next to it takes the rest of
            // the width before the chevron.
            AvatarBlock(profile = profile)

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp),
            ) {
                // The name is held to one line with an ellipsis so a long name cannot push the
                // chevron out. The phone line has no such limit.
                Text(
                    text = profile?.fullName() ?: "",
                    modifier = Modifier.padding(bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = primaryXLargeTextStyle(FontWeight.W500),
                )

                Text(
                    text = profile?.phone ?: "",
                    style = brandedRegularTextStyle(FontWeight.W500),
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "chevron icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(id = R.color.color_text_grey),
            )
        }
    }
}

/**
 * Draws a 60dp avatar: a fixed image for a known gender, otherwise a branded circle holding
 * initials built from the profile's full name.
 */
@Composable
fun AvatarBlock(profile: Profile?) {
    // first letters of every word of the name
    val twoLetterLabel =
        profile?.fullName()
            ?.split(' ')
            ?.mapNotNull { it.firstOrNull()?.toString() }?.reduceOrNull { acc, s -> acc + s }
    // Only FEMALE and MALE have images. Any other value, or a null profile, falls through to the
    // initials circle.
    when (profile?.gender) {
        Gender.FEMALE -> {
            Image(
                painter = painterResource(R.drawable.ic_avatar_female),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
            )
        }

        Gender.MALE -> {
            Image(
                painter = painterResource(R.drawable.ic_avatar_male),
                contentDescription = null,
                modifier = Modifier.size(60.dp),
            )
        }

        else -> {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .background(
                        colorResource(id = R.color.color_branded),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Example: a full name "Anna  Maria Petrenko" with a double space splits into
                // "Anna", "", "Maria", "Petrenko". The empty piece has no first letter and is
                // dropped, giving "AMP", so the label can run past two letters. A null profile
                // yields null, and an empty list makes reduceOrNull return null; both show as an
                // empty circle.
                Text(
                    text = twoLetterLabel ?: "",
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.color_secondary_white),
                        fontSize = 22f.dpToPx(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.main_font)),
                    ),
                )
            }
        }
    }
}
