package ua.com.wl.presentation.compose

import androidx.compose.ui.text.font.Font
import io.uployal.mashket.R

/** The app's text font. */
val AppFont = Font(R.font.font_main)
