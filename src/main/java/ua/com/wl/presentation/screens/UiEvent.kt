/*
 * The shared events are singleton objects, so one instance serves every screen.
 */
package ua.com.wl.presentation.screens

/**
 * An action that a screen sends to its view model; screens extend it with their own events.
 */
open class UiEvent {
    object NONE : UiEvent()
    object REFRESH : UiEvent()
    object LOAD : UiEvent()
    object SUBMIT : UiEvent()
}
