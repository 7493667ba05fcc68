package ua.com.wl.archetype.mvvm.livebus

/**
 * Base of the one-off events that view models send to their screens.
 */
open class Event
