/*
 * Builds a new Retrofit on each call; DataModule keeps a single one as a singleton.
 */
package ua.com.wl.dlp.core.network

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ua.com.wl.dlp.data.store.AuthDataStore

/** Retrofit over OkHttp with [AuthInterceptor], for the backend at [baseUrl]. */
object ApiFactory {
    /** System property that points the app at another backend, e.g. the stub server in tests. */
    const val BASE_URL_PROPERTY = "dlp.api.url"

    /**
     * The system property is read on each call and wins over baseUrl; Retrofit rejects a base URL
     * whose path doesn't end in a slash.
     */
    fun retrofit(baseUrl: String, applicationId: String, authDataStore: AuthDataStore): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(applicationId, authDataStore)).build())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}
