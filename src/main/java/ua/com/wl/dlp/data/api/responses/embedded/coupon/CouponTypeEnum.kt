/*
 * The kind of coupon, read from CouponResponse.type.
 */
package ua.com.wl.dlp.data.api.responses.embedded.coupon

enum class CouponTypeEnum { QUANTITATIVE, VALUABLE }
