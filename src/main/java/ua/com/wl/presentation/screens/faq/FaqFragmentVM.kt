/*
 * Splits the faq string array into consecutive pairs, so six strings give three question and
 * answer rows.
 */
package ua.com.wl.presentation.screens.faq

import android.app.Application
import io.uployal.mashket.R
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel

/** The questions about the app, each with its answer. */
class FaqFragmentVM(application: Application) : StatelessFragmentViewModel(application) {
    val faq = application.resources.getStringArray(R.array.faq).toList().chunked(2)
}
