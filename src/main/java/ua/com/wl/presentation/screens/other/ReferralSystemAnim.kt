package ua.com.wl.presentation.screens.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R

// Placeholders for the invite block's animations, which the app has no art for: one solid shape each.

/** Shown when inviting friends brings rewards. */
@Composable
fun ReferralSystemRewardsAnim(modifier: Modifier) = Box(modifier.background(colorResource(R.color.color_branded), CircleShape))

/** Shown when inviting friends brings no rewards. */
@Composable
fun ReferralSystemAnim(modifier: Modifier) = Box(modifier.background(colorResource(R.color.color_thirty), CircleShape))
