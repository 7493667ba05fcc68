/*
 * Lists the gender choices, male then female, each pairing a fixed code with its localized label.
 */
package ua.com.wl.utils

import android.content.Context
import io.uployal.mashket.R

fun getGenderOptions(context: Context): List<GenderWrapper> = listOf(
    GenderWrapper("MALE", context.getString(R.string.MALE)),
    GenderWrapper("FEMALE", context.getString(R.string.FEMALE))
)
