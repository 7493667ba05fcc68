package ua.com.wl.utils.theme_settings

/** The app's theme choice as stored under "app_theme". */
enum class AppTheme(val theme: String) { SYSTEM("system"), LIGHT("light"), DARK("dark") }
