package ua.com.wl.archetype.core.android.view.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities; those marked @Injectable are injected when they are created.
 */
abstract class BaseActivity : AppCompatActivity()
