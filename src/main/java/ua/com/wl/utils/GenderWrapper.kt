package ua.com.wl.utils

/** A gender choice: the code sent to the backend and the label shown. */
class GenderWrapper(val code: String, val title: String)
