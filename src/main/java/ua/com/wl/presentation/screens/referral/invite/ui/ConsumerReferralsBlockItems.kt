/*
 * Supplies the per-index content for a lazy list of paged referrals, drawing each entry with
 * ItemReferral.
 */
package ua.com.wl.presentation.screens.referral.invite.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

/**
 * Reading consumerReferralsPagingData[index] can trigger a page load, and a placeholder comes back
 * as null, which renders as an empty row.
 */
fun consumerReferralsBlockItems(consumerReferralsPagingData: LazyPagingItems<ConsumerReferralsResponse>):
        @Composable (LazyItemScope.(Int) -> Unit) = { index ->
    ItemReferral(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        response = consumerReferralsPagingData[index]
    )
}
