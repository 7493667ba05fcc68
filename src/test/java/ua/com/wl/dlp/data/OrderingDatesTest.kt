/*
 * Checks which pre-order dates a shop offers when its weekly schedule leaves out today, or today
 * and tomorrow. Each test builds a Shop whose permissions hold one all-day ShopPreOrderSchedule
 * per open weekday, calls getOrderingDates, and compares the formatted dates it returns with dates
 * computed from the current clock.
 */
package ua.com.wl.dlp.data

import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.getOrderingDates
import ua.com.wl.utils.formatDate

@RunWith(RobolectricTestRunner::class)
class OrderingDatesTest {
    @Test
    fun shopClosedToday_offersTomorrowAndTheDayAfter() {
        // Calendar counts Sunday as 1 through Saturday as 7, so adding 5 modulo 7 numbers the days
        // Monday 0 to Sunday 6; a Wednesday (4) gives 2.
        val today = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7
        // Every weekday except today gets a schedule covering the whole day.
        val schedules = (0..6).filter { it != today }.map { ShopPreOrderSchedule(it, "00:00:00", "23:59:00") }
        val dates = Shop(1, permissions = ShopPermissions(schedules = schedules)).getOrderingDates(false)
        // One day in milliseconds, 86,400,000.
        val day = 24 * 3600 * 1000L
        assertEquals(
            listOf(Date(System.currentTimeMillis() + day).formatDate(), Date(System.currentTimeMillis() + 2 * day).formatDate()),
            dates.map { it.date },
        )
    }

    @Test
    fun shopClosedTodayAndTomorrow_offersTheDayAfter() {
        val today = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7
        // The modulo wraps tomorrow past the end of the week: when today is Sunday (6), tomorrow
        // is 0.
        val schedules = (0..6).filter { it != today && it != (today + 1) % 7 }.map { ShopPreOrderSchedule(it, "00:00:00", "23:59:00") }
        val dates = Shop(1, permissions = ShopPermissions(schedules = schedules)).getOrderingDates(false)
        // Only the day after tomorrow is left, so together with the first test the expected window
        // is the two days after today.
        assertEquals(listOf(Date(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L).formatDate()), dates.map { it.date })
    }
}
