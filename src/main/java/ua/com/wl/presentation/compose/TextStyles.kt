/*
 * Builds Compose TextStyle values for the app's text from Android resources, pairing one text
 * color resource with one text size dimension and the font from AppFont. Every function has the
 * same shape: read the color, read the dimension as a Dp, take its raw Float through .value, pass
 * that through dpToPx to get the fontSize, then apply the weight. Because colorResource and
 * dimensionResource read the current composition's resources, these functions are @Composable and
 * can only be called while composing. Each call builds a fresh TextStyle and FontFamily.
 */
package ua.com.wl.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import io.uployal.mashket.R

/**
 * The weight has no default here, so callers must always pick one; the x-large dimension goes
 * through the same .value and dpToPx path as the smaller sizes.
 */
@Composable
fun primaryXLargeTextStyle(weight: FontWeight) = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_x_large).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

/**
 * Falls back to FontWeight.Normal when the caller passes no weight.
 */
@Composable
fun primarySmallTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_small).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

/**
 * The grey small, medium and large styles take no weight parameter and are fixed at
 * FontWeight.Normal, unlike greyRegularTextStyle below.
 */
@Composable
fun greySmallTextStyle() = TextStyle(
    color = colorResource(id = R.color.color_text_grey),
    fontSize = dimensionResource(id = R.dimen.text_size_small).value.dpToPx(),
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun secondarySmallTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_secondary),
    fontSize = dimensionResource(id = R.dimen.text_size_small).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

/**
 * Shares text_size_regular with the primary, secondary and branded regular styles; only the color
 * resource differs, so changing that dimension resizes all four together.
 */
@Composable
fun greyRegularTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_grey),
    fontSize = dimensionResource(id = R.dimen.text_size_regular).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun primaryRegularTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_regular).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun secondaryRegularTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_secondary),
    fontSize = dimensionResource(id = R.dimen.text_size_regular).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

/**
 * Uses color_branded rather than one of the text color resources.
 */
@Composable
fun brandedRegularTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_branded),
    fontSize = dimensionResource(id = R.dimen.text_size_regular).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun greyMediumTextStyle() = TextStyle(
    color = colorResource(id = R.color.color_text_grey),
    fontSize = dimensionResource(id = R.dimen.text_size_medium).value.dpToPx(),
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(AppFont)
)

/**
 * Shares text_size_medium with greyMediumTextStyle, so the two always render at the same size.
 */
@Composable
fun primaryMediumTextStyle(weight: FontWeight = FontWeight.Normal) = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_medium).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun greyLargeTextStyle() = TextStyle(
    color = colorResource(id = R.color.color_text_grey),
    fontSize = dimensionResource(id = R.dimen.text_size_large).value.dpToPx(),
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily(AppFont)
)

/**
 * Like the x-large style, the large primary and secondary styles require an explicit weight.
 */
@Composable
fun primaryLargeTextStyle(weight: FontWeight) = TextStyle(
    color = colorResource(id = R.color.color_text_primary),
    fontSize = dimensionResource(id = R.dimen.text_size_large).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)

@Composable
fun secondaryLargeTextStyle(weight: FontWeight) = TextStyle(
    color = colorResource(id = R.color.color_text_secondary),
    fontSize = dimensionResource(id = R.dimen.text_size_large).value.dpToPx(),
    fontWeight = weight,
    fontFamily = FontFamily(AppFont)
)
