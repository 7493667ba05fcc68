/*
 * GoogleMap camera-animation callback whose cancel and finish handlers each throw a
 * NullPointerException.
 */
package ua.com.wl.core.extensions.map

import com.google.android.gms.maps.GoogleMap

class AnimateCameraCallback2 : GoogleMap.CancelableCallback {

    override fun onCancel() {
        throw NullPointerException()
    }

    override fun onFinish() {
        throw NullPointerException()
    }
}
