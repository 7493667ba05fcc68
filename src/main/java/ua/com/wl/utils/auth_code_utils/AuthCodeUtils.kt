/*
 * SMS code reading through the Play services SMS retriever. A caller registers the receiver with a
 * result callback and starts the retriever; a successful broadcast then hands over the consent
 * intent and the code found in the message.
 */
package ua.com.wl.utils.auth_code_utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives what the SMS retriever found: a consent intent to launch, or the message, of which the
 * first run of four or more digits is handed on as the code.
 */
class AuthCodeBroadcastReceiver : BroadcastReceiver() {
    /**
     * Set by registerAuthCodeReceiver; while it is null, results are dropped.
     */
    var onResult: ((Intent?, String?) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        // A missing status or any code other than success ends here without calling onResult.
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return
        val consent = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
        // "Code 123456, valid 5 min" gives "123456"; "12-34" has no run of four digits and gives
        // null, as does a missing message.
        val code = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { Regex("\\d{4,}").find(it)?.value }
        onResult?.invoke(consent, code)
    }
}

/** Registers [receiver] for the SMS retriever's broadcasts; [onResult] gets the consent intent or the code. */
fun Context.registerAuthCodeReceiver(receiver: AuthCodeBroadcastReceiver, onResult: (Intent?, String?) -> Unit) {
    receiver.onResult = onResult
    // The send permission limits senders to the retriever, and exported is needed because the
    // broadcast comes from another process.
    ContextCompat.registerReceiver(
        this, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
    )
}

/** Listens for the next SMS with the app's code, for five minutes. */
fun startSmsRetriever(activity: Activity) {
    // The returned task is not observed, so a failed start is not reported here.
    SmsRetriever.getClient(activity).startSmsRetriever()
}
