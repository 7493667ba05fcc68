package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData

/**
 * Adds a 64 dp bottom gap only while the flag is true, so a null LiveData, a null value or false
 * adds no space.
 */
@Composable
fun CartSpace(data: LiveData<Boolean>?) {
    if (data?.observeAsState()?.value == true) {
        Spacer(modifier = Modifier.fillMaxWidth().height(64.dp))
    }
}
