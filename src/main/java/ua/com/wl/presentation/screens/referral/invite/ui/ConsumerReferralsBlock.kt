/*
 * Draws one referral row as a bordered card with a 42dp avatar followed by the person's name. The
 * avatar choice, initials and name text are derived from the nullable response and remembered per
 * response, so they are rebuilt only when a different response is passed. A null response still
 * draws a row, with an empty initials circle and no name.
 */
package ua.com.wl.presentation.screens.referral.invite.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import androidx.compose.foundation.border
import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.primaryRegularTextStyle

@Composable
fun ItemReferral(
    modifier: Modifier,
    response: ConsumerReferralsResponse?
) {
    // Makes the nullable response the receiver, so fields are read with ?. and, inside
    // buildString, whose own receiver is the StringBuilder, are reached as this@with.
    with(response) {
        val secondaryWhite = colorResource(id = R.color.color_secondary_white)
        val brandedColor = colorResource(id = R.color.color_branded)
        val backgroundCardPrimaryColor = colorResource(id = R.color.color_background_card_primary)
        val primaryNeutral = colorResource(id = R.color.color_thirty)
        // Only the exact string MALE picks the male drawable; FEMALE, lowercase male or any other
        // value gets the female one. The picture is shown only for a non-blank gender, so the null
        // case is never drawn.
        val avatar = remember(response) {
            mutableStateOf(
                if (this?.gender == "MALE") {
                    R.drawable.ic_avatar_male
                } else {
                    R.drawable.ic_avatar_female
                }
            )
        }
        // Takes the first character of each non-blank name part: Anna and Koval give AK, only
        // Koval gives K, and two blank parts give an empty string.
        val avatarCharacters = remember(response) {
            mutableStateOf(
                buildString {
                    if (!this@with?.firstName.isNullOrBlank()) {
                        append(this@with.firstName.get(0))
                    }
                    if (!this@with?.lastName.isNullOrBlank()) {
                        append(this@with.lastName.get(0))
                    }
                }
            )
        }
        // Adds a space after the first name even with no last name, so Anna alone yields "Anna "
        // with a trailing space. Unlike the other two values, this one uses rememberSaveable, so
        // it is also kept in saved instance state.
        val firstAndLastName = rememberSaveable(response) {
            mutableStateOf(
                buildString {
                    if (!this@with?.firstName.isNullOrBlank()) {
                        append(this@with.firstName + " ")
                    }
                    if (!this@with?.lastName.isNullOrBlank()) {
                        append(this@with.lastName)
                    }
                }
            )
        }
        // The caller's modifier comes first in the chain, so any padding it carries lies outside
        // the border and the background.
        Column(modifier = modifier
            .fillMaxWidth()
            .border(2.dp, primaryNeutral)
            .background(color = backgroundCardPrimaryColor)) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Without a gender the avatar shows the initials instead of a picture
                if (this@with?.gender.isNullOrBlank()) {
                    // A 42dp circle, the same size as the picture branch, so the name starts at
                    // the same offset in both cases.
                    Box(modifier = Modifier
                        .size(42.dp)
                        .background(
                            color = brandedColor,
                            shape = CircleShape
                        ), contentAlignment = Alignment.Center){
                        Text(
                            text = avatarCharacters.value,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = secondaryWhite,
                                fontSize = 18f.dpToPx(),
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.font_bold))
                            )
                        )
                    }
                } else {
                    // A null contentDescription marks the avatar as decorative for accessibility
                    // services, which then read only the name.
                    Image(
                        painter = painterResource(id = avatar.value),
                        contentDescription = null,
                        modifier = Modifier.size(size = 42.dp)
                    )
                }
                // weight(1F) gives the name all the row width left after the avatar and the 16dp
                // gap.
                Text(
                    text = firstAndLastName.value,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1F),
                    textAlign = TextAlign.Start,
                    style = primaryRegularTextStyle()
                )
            }
        }
    }
}
