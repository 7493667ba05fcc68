package ua.com.wl.presentation

/** A host (activity) that its screens can navigate through. */
interface Navigable

/** A screen shown without the host's bottom navigation. */
interface Navigabless
