package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.Context
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** The shop's one-line label on the map card: its name and address. */
fun Shop.format(context: Context): String = listOfNotNull(name, address).filter { it.isNotBlank() }.joinToString(", ")
