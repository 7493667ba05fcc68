package ua.com.wl.archetype.core.android.view.fragment.dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs.
 */
abstract class BaseDialogFragment : DialogFragment()
