/*
 * Renders the profile rows from ProfileFragmentVM.profile and leaves every edit to the host
 * through the three callbacks.
 */
package ua.com.wl.presentation.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** Name and phone, then gender and birth date (a tap changes them), then account deletion. */
@Composable
fun ProfileScreen(
    profileViewModel: ProfileFragmentVM,
    onProfileClick: (Gender?) -> Unit,
    onDateClick: (String?) -> Unit,
    onDeleteClick: () -> Unit,
) {
    // Null until the LiveData emits, so the first frame shows an empty name and phone plus the
    // provide-gender and provide-birth-date prompts.
    val profile by profileViewModel.profile.observeAsState()
    val row = Modifier.fillMaxWidth().padding(16.dp)
    Column {
        Text(profile?.fullName().orEmpty(), row)
        Text(profile?.phone.orEmpty(), row)
        // Any gender other than MALE shows the FEMALE label, and no gender shows the prompt
        // instead. The shared row modifier gets clickable added only on the editable rows.
        Text(
            profile?.gender?.let { stringResource(if (it == Gender.MALE) R.string.MALE else R.string.FEMALE) }
                ?: stringResource(R.string.PROVIDE_GENDER),
            row.clickable { onProfileClick(profile?.gender) }
        )
        // Both click callbacks get the current value, which may be null, so the host can preset
        // its picker. The birth date is shown as stored, without formatting.
        Text(profile?.birthDate ?: stringResource(R.string.PROVIDE_BIRTH_DATE), row.clickable { onDateClick(profile?.birthDate) })
        TextButton(onClick = onDeleteClick) { Text(stringResource(R.string.DELETE_ACCOUNT)) }
    }
}
