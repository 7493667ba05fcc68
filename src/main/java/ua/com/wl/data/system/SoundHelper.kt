/*
 * Vibrates the device for a given time, choosing both the vibrator service and the vibration call
 * by Android version.
 */
package ua.com.wl.data.system

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
object SoundHelper {
    /**
     * 2 seconds, which is 2000 ms.
     */
    val VIBRATION_DURATION_MS = TimeUnit.SECONDS.toMillis(2)

    const val ZERO_VALUE = 0

    fun vibrate(context: Context, durationMs: Long) {
        val vibrator: Vibrator = when {
            // From Android 12 (S) the vibrator is reached through VibratorManager; earlier
            // versions expose it directly.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager: VibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            }
            else -> context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        when {
            // From Android 8 (O) a one-shot effect at default amplitude is used; older versions
            // accept only a duration.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> VibrationEffect.createOneShot(
                durationMs,
                VibrationEffect.DEFAULT_AMPLITUDE
            ).let { vibrator.vibrate(it) }
            else -> @Suppress("DEPRECATION") vibrator.vibrate(durationMs)
        }
    }
}
