/*
 * Routes an opened notification to screens chosen by its type and click action. It is run with the
 * nav controller that liveNavController delivers, and the extras are passed on as arguments for
 * the target screens. Whatever the outcome, it then removes the activity's observers from
 * liveNavController, so routing happens at most once per subscription. Matched types with a null
 * controller throw NullPointerException from the !! checks.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import io.uployal.mashket.R
import ua.com.wl.core.extensions.navigation.clearBackStack
import ua.com.wl.core.extensions.navigation.navigateToActions

class MainRouteLambda(
	private val notificationType: String?,
	private val extras: Bundle?,
	private val clickAction: String?,
	private val liveNavController: LiveData<NavController?>,
	private val activity: AppCompatActivity
) : (NavController?) -> Unit {
	override fun invoke(navController: NavController?) {
		try {
			// A null or unlisted notification type matches no branch and navigates nowhere.
			when (notificationType) {
				"show_charity" -> navigateToActions(
					navController!!,
					listOf(R.id.socialProjects, R.id.socialProjectDetail),
					extras
				)
				"bonuses_reward",
				"cash_back",
				"shop_reward",
				"show_qr_code"
				-> if (clickAction == "YOU_BLOCKED" || clickAction == "YOU_UNBLOCKED")
					// Block and unblock actions reset the back stack instead of opening the
					// transactions history.
					clearBackStack(navController!!)
				else navigateToActions(
					navController!!,
					listOf(R.id.transactionsHistory),
					null
				)
				"show_shop" -> navigateToActions(
					navController!!,
					listOf(R.id.action_global_establishments, R.id.shop),
					extras
				)
				"friend_invitation" -> navigateToActions(
					navController!!,
					listOf(R.id.inviteFragment),
					null
				)
				"rank_reached" -> navigateToActions(
					navController!!,
					listOf(R.id.ranks),
					null
				)
				"show_news_item" -> navigateToActions(
					navController!!,
					listOf(R.id.newsFeed, R.id.article),
					extras
				)
				"campaign_refsys_bonuses" -> navigateToActions(
					navController!!,
					listOf(R.id.transactionsHistory),
					null
				)
				"new_order" -> navigateToActions(
					navController!!,
					listOf(R.id.rateOrder),
					extras
				)
				"show_coupon" -> navigateToActions(
					navController!!,
					listOf(R.id.coupons, R.id.coupon),
					extras
				)
				"show_offer" -> navigateToActions(
					navController!!,
					listOf(R.id.offer),
					extras
				)
				"show_promotion" -> navigateToActions(
					navController!!,
					listOf(R.id.promotion),
					extras
				)
				"show_notification" -> {
					// Any other click action on "show_notification" does nothing.
					if (clickAction == "NOTIFICATIONS_CATEGORY") navigateToActions(
						navController!!,
						listOf(R.id.action_global_notifications_history),
						null
					)
				}
			}
		} finally {
			// This sits in finally so observers are removed even when navigation throws, although
			// the exception still propagates. It removes every observer the activity registered on
			// liveNavController, not only this one.
			liveNavController.removeObservers(activity)
		}
	}
}
