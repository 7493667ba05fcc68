/*
 * PagedList hands the paging items to StateListScreen and lays out only the rows. ListRow draws
 * one entry, and both are shared by the news and notifications screens.
 */
package ua.com.wl.presentation.screens.news_feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryMediumTextStyle
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.StateListScreen

/** A paged list in the states of [StateListScreen]: loading, empty, error or its rows. */
@Composable
fun <T : Any> PagedList(items: LazyPagingItems<T>, emptyMessage: Int, row: @Composable (T) -> Unit) {
    StateListScreen(emptyScreenMessage = emptyMessage, pagingData = items) {
        // Reading items[index] is what lets paging fetch further pages as rows come into view. A
        // null slot, meaning an item not loaded yet, draws nothing.
        LazyColumn { items(items.itemCount) { index -> items[index]?.let { row(it) } } }
    }
}

/** A list row of a title and a subtitle. */
@Composable
fun ListRow(title: String, subtitle: String?, onClick: (() -> Unit)? = null) {
    // Without onClick the row is not clickable at all. Padding is 16dp left and right and 8dp top
    // and bottom.
    Column(Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke() }.padding(16.dp, 8.dp)) {
        Text(title, style = primaryMediumTextStyle(FontWeight.Medium))
        if (!subtitle.isNullOrBlank()) Text(subtitle, style = greySmallTextStyle())
    }
}
