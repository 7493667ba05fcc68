package ua.com.wl.presentation.screens.auth.sign_up

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The check box of the terms agreement (its text and link stand beside it); reports each change.
 */
@Composable
fun SignUpAgreementText(onAcceptedChange: (Boolean) -> Unit = {}) {
    var accepted by rememberSaveable { mutableStateOf(false) }
    Checkbox(checked = accepted, onCheckedChange = { accepted = it; onAcceptedChange(it) })
}
