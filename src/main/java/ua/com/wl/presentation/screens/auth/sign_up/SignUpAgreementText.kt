/*
 * Compose check box bound to a LiveData flag that starts unchecked until the flag emits. A tap
 * only calls onAcceptedChange, so the box changes once the caller updates accepted; the default
 * callback ignores taps.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/**
 * The check box of the terms agreement (its text and link stand beside it); shows [accepted] and reports each change.
 */
@Composable
fun SignUpAgreementText(accepted: LiveData<Boolean>, onAcceptedChange: (Boolean) -> Unit = {}) {
    val checked by accepted.observeAsState(false)
    Checkbox(checked = checked, onCheckedChange = onAcceptedChange)
}
