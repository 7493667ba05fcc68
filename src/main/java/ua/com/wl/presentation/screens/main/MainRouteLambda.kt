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
	/**
	 * Unknown or null notification types match no branch and leave navigation untouched.
	 */
	override fun invoke(navController: NavController?) {
		try {
			when (notificationType) {
				"show_charity" -> navController!!.navigateToActions(
					listOf(R.id.socialProjects, R.id.socialProjectDetail),
					extras
				)
				"bonuses_reward",
				"cash_back",
				"shop_reward",
				"show_qr_code"
				-> if (clickAction == "YOU_BLOCKED" || clickAction == "YOU_UNBLOCKED")
					navController!!.clearBackStack()
				else navController!!.navigateToActions(
					listOf(R.id.transactionsHistory),
					null
				)
				"show_shop" -> navController!!.navigateToActions(
					listOf(R.id.action_global_establishments, R.id.shop),
					extras
				)
				"friend_invitation" -> navController!!.navigateToActions(
					listOf(R.id.inviteFragment),
					null
				)
				"rank_reached" -> navController!!.navigateToActions(
					listOf(R.id.ranks),
					null
				)
				"show_news_item" -> navController!!.navigateToActions(
					listOf(R.id.newsFeed, R.id.article),
					extras
				)
				"campaign_refsys_bonuses" -> navController!!.navigateToActions(
					listOf(R.id.transactionsHistory),
					null
				)
				"new_order" -> navController!!.navigateToActions(
					listOf(R.id.rateOrder),
					extras
				)
				"show_coupon" -> navController!!.navigateToActions(
					listOf(R.id.coupons, R.id.coupon),
					extras
				)
				"show_offer" -> navController!!.navigateToActions(
					listOf(R.id.offer),
					extras
				)
				"show_promotion" -> navController!!.navigateToActions(
					listOf(R.id.promotion),
					extras
				)
				"show_notification" -> {
					// Other click actions for this type do nothing.
					if (clickAction == "NOTIFICATIONS_CATEGORY") navController!!.navigateToActions(
						listOf(R.id.action_global_notifications_history),
						null
					)
				}
			}
		} finally {
			// Runs even if navigation throws, so the route is attempted once and the observer
			// never fires again.
			liveNavController.removeObservers(activity)
		}
	}
}
