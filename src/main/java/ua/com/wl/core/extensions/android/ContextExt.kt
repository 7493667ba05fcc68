/*
 * Context and view helpers for resource lookups, layout inflation, date parsing and reading the
 * push token. Parsing and the token read catch their exceptions through runCatching and answer
 * null instead. Locale.US fixes month and day names whatever the device language, and the
 * resulting calendar uses the device's default time zone. On the main thread Tasks.await throws,
 * so the token read returns null there rather than blocking.
 */
package ua.com.wl.core.extensions.android

import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The colour of a colour resource. */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** A drawable filled with the colour of a colour resource. */
fun colorDrawable(context: Context, @ColorRes colorRes: Int): Drawable = ColorDrawable(context.getColorCompat(colorRes))

/**
 * Loads through AppCompatResources, so AppCompat's vector support applies; the result is null when
 * the resource gives no drawable.
 */
fun Context.loadDrawable(@DrawableRes drawableRes: Int): Drawable? = AppCompatResources.getDrawable(this, drawableRes)

/** Inflates a layout for this parent without attaching it. */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)

/** The calendar at the date this text gives in [pattern], or null when it can't be read. */
fun String.toCalendar(pattern: String): Calendar? =
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(this) }.getOrNull()
        ?.let { date -> Calendar.getInstance().apply { time = date } }

/** The device's push (FCM) token, or null while Firebase can't give one. Blocks: call it off the main thread. */
fun Application.firebaseTokenProvider(): String? =
    runCatching { Tasks.await(FirebaseMessaging.getInstance().token) }.getOrNull()
