/*
 * Draws the invite page as one LazyColumn: a header item with the code, a share button and the
 * friend count, then one row per referral. It reads both flows of InviteFragmentVM and uses the
 * fragment only to start the share chooser.
 */
package ua.com.wl.presentation.screens.referral.invite.ui

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.compose.primaryXLargeTextStyle
import ua.com.wl.presentation.screens.referral.invite.InviteFragment
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM

/** The invite code with a button to share it, then the friends who joined. */
@Composable
fun InviteScreen(viewModel: InviteFragmentVM, fragment: InviteFragment) {
    // Starts as null until referralCode emits, which keeps the code text empty and the share
    // button disabled.
    val code by viewModel.referralCode.collectAsState(null)
    val referrals by viewModel.referrals.collectAsState()
    LazyColumn {
        item {
            Text(code.orEmpty(), Modifier.fillMaxWidth().padding(16.dp), style = primaryXLargeTextStyle(FontWeight.Bold))
            Button({
                // Sends the code as plain text through the system chooser; the chooser has no
                // title because the title argument is null.
                fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code), null))
            }, Modifier.fillMaxWidth().padding(16.dp, 0.dp), enabled = code != null) {
                Text(stringResource(R.string.REFERAL_INVITE_BUTTON_TITLE))
            }
            // The count is the size of the list loaded so far, so it shows 0 while loading or
            // after a failed load.
            Text("${stringResource(R.string.REFERRAL_COUNT)}: ${referrals.size}", Modifier.padding(16.dp), style = primaryRegularTextStyle())
        }
        items(referrals) { ItemReferral(Modifier.padding(16.dp, 4.dp), it) }
    }
}
