package ua.com.wl.archetype.core.android.view.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments; those marked @Injectable are injected when they attach.
 */
abstract class BaseFragment : Fragment()
