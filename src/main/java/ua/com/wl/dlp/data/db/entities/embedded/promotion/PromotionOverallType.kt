/*
 * Promotion kinds; ALL stands for a mix, as overallType returns it.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

enum class PromotionOverallType { ALL, CASH_BACK, DISCOUNT }
