package ua.com.wl.dlp.domain.exceptions.pagination

/** A list request that succeeded with no elements on its first page. */
class NoElementsException : RuntimeException("No elements")
