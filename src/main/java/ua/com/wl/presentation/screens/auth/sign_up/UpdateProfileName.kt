package ua.com.wl.presentation.screens.auth.sign_up

/**
 * Null when nameInput is empty-valued; otherwise the trimmed text, possibly empty.
 */
internal fun SignUpFragmentVM.updateProfileNameOrNull(): String? =
    nameInput.value?.trim()
