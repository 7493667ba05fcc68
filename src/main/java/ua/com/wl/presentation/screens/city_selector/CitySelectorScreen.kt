/*
 * Renders the city selector's filtered list from the view model's cities flow and hands the tapped
 * city to the caller.
 */
package ua.com.wl.presentation.screens.city_selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.presentation.compose.SearchCityScreenInfoStub
import ua.com.wl.presentation.compose.primaryRegularTextStyle

/** The cities to choose from; the consumer's own city is in bold; no match shows the search stub. */
@Composable
fun CitySelectorScreen(viewModel: CitySelectorFragmentVM, onCityClick: (City?) -> Unit) {
    // null is the start value before the first list arrives; nothing is drawn until then, so still
    // loading is told apart from an empty result.
    val cities by viewModel.cities.collectAsState(null)
    val list = cities ?: return
    if (list.isEmpty()) {
        // An empty list, from no match or a failed read, shows the stub instead of the list.
        SearchCityScreenInfoStub(Modifier.fillMaxWidth())
        return
    }
    LazyColumn {
        items(list) { city ->
            Text(
                text = city.name.orEmpty(),
                style = primaryRegularTextStyle(if (city.isNative) FontWeight.Bold else FontWeight.Normal),
                modifier = Modifier.fillMaxWidth().clickable { onCityClick(city) }.padding(16.dp),
            )
        }
    }
}
