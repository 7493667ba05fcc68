/*
 * Carries one changed form value; email and phone may be null, but the message may not.
 */
package ua.com.wl.presentation.screens.feedback

import ua.com.wl.presentation.screens.UiEvent

/** A change of one field of the feedback form. */
sealed class FeedbackUiEvent : UiEvent() {
    class Email(val value: String?) : FeedbackUiEvent()
    class Phone(val value: String?) : FeedbackUiEvent()
    class Message(val value: String) : FeedbackUiEvent()
}
