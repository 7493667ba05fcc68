/*
 * Defines a Compose Shape that draws a coupon outline: a rounded rectangle with a semicircular
 * notch cut into the middle of the left and right edges. createOutline builds the rounded
 * rectangle and a notched rectangle as two separate paths. It then intersects them and returns the
 * result as a generic outline.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * radius is the notch radius in dp, and cornerSize sets how much the four outer corners are
 * rounded.
 */
@Immutable
class CouponShape(
    val radius: Dp,
    val cornerSize: CornerSize
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val mainRect = size.toRect()
        // cornerSize is resolved against the shape size, so a percent-based size scales with the
        // component while a dp-based one stays fixed.
        val cornerRadius = CornerRadius(cornerSize.toPx(size, density))
        val bounds = RoundRect(rect = mainRect, cornerRadius = cornerRadius)
        // Rounded outer bounds of the coupon
        val mainPath = Path()
        mainPath.addRoundRect(bounds)
        //Outline with a semicircular notch cut into each side
        val middleHeightCoupon = size.height / 2f
        // The notch radius is converted from dp to pixels, for example 10dp at density 2 gives
        // 20px.
        val radiusForInsertPath = with(density) { radius.toPx() }
        val insertCircleArcPart = Path()
        insertCircleArcPart.reset()
        insertCircleArcPart.lineTo(0F, 0F)  //Start point
        insertCircleArcPart.lineTo(0F, middleHeightCoupon)
        val radiusStartYOffset = middleHeightCoupon - radiusForInsertPath
        val radiusEndYOffset = middleHeightCoupon + radiusForInsertPath
        // The arc's bounding square is centered on the left edge at mid-height. It starts at 270
        // degrees, which is the top because y grows downward, and sweeps 180 degrees through x =
        // radius, so the notch bites inward. With height 100 and a 20px radius, the square spans y
        // 30 to 70 and the notch reaches x 20.
        insertCircleArcPart.arcTo(
            rect = Rect(
                0F - radiusForInsertPath, radiusStartYOffset,
                radiusForInsertPath, radiusEndYOffset
            ), startAngleDegrees = 270F, sweepAngleDegrees = 180F, forceMoveTo = false
        )
        insertCircleArcPart.lineTo(0F, size.height) //left edge
        insertCircleArcPart.lineTo(size.width, size.height) //bottom edge
        insertCircleArcPart.lineTo(size.width, middleHeightCoupon)

        val radiusStartXOffset = size.width - radiusForInsertPath
        val radiusEndXOffset = size.width + radiusForInsertPath
        // This mirrors the left notch. The square is centered on the right edge, and the arc
        // sweeps from the bottom through x = width - radius to the top as the path travels upward.
        insertCircleArcPart.arcTo(
            rect = Rect(
                radiusStartXOffset, radiusStartYOffset,
                radiusEndXOffset, radiusEndYOffset
            ), startAngleDegrees = 90F, sweepAngleDegrees = 180F, forceMoveTo = false
        )
        insertCircleArcPart.lineTo(size.width, 0F)
        insertCircleArcPart.lineTo(0F, 0F)
        //final shape is the intersection of the rounded bounds and the notched outline
        val shapePath = Path()
        // Intersect keeps only the area inside both paths, so the outer corners come from mainPath
        // and the notches come from insertCircleArcPart. op returns false when the operation
        // cannot be computed, and that is turned into an exception.
        if (!shapePath.op(mainPath, insertCircleArcPart, PathOperation.Intersect)) {
            throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
        }
        return Outline.Generic(shapePath)
    }
}
