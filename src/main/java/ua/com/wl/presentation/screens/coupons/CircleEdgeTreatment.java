package ua.com.wl.presentation.screens.coupons;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Cuts a semicircular notch of fixed radius into an edge of a Material shape.
 */
public class CircleEdgeTreatment extends EdgeTreatment {

    public final float radius;

    public CircleEdgeTreatment(float radius) {
        this.radius = radius;
    }

    @Override
    public final void getEdgePath(
            float length,
            float center,
            float interpolation,
            ShapePath shapePath) {
        float radius = this.radius;
        // Half circle of the given radius cut into the edge at its centre
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180.0F, -180.0F);
    }
}
