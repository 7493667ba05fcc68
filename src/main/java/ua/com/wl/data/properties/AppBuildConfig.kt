package ua.com.wl.data.properties

/**
 * Build facts of the running app.
 */
class AppBuildConfig(val applicationId: String)
