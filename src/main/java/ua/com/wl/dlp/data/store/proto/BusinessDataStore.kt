/*
 * Persists a single BusinessInfoPrefs message in a file-backed DataStore named business_info.pb,
 * read as a flow and written by replacing the whole message. The serializer reads and writes
 * protobuf bytes, and a missing file reads as the default instance. A parse failure is rethrown as
 * CorruptionException, the exception DataStore treats as a corrupt file. set suspends until the
 * write completes, and update runs set while blocking the calling thread.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/** The business's settings as last sent by the backend, kept in a proto DataStore. */
class BusinessDataStore(context: Context) {
    /**
     * DataStore runs its reads and writes in this scope on the IO dispatcher; SupervisorJob keeps
     * one failing child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val store = DataStoreFactory.create(
        serializer = object : Serializer<BusinessInfoPrefs> {
            override val defaultValue: BusinessInfoPrefs = BusinessInfoPrefs.defaultInstance()

            override suspend fun readFrom(input: InputStream): BusinessInfoPrefs = try {
                BusinessInfoPrefs.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                // Wrapping keeps the protobuf error as the cause while giving DataStore the
                // exception type it recognises.
                throw CorruptionException("Cannot read business info", e)
            }

            override suspend fun writeTo(t: BusinessInfoPrefs, output: OutputStream) = t.writeTo(output)
        },
        scope = scope,
        produceFile = { context.dataStoreFile("business_info.pb") },
    )

    /**
     * Emits the stored message, then each newly written one; collectors get the default instance
     * while nothing has been saved.
     */
    fun businessInfoFlow(): Flow<BusinessInfoPrefs> = store.data

    suspend fun set(prefs: BusinessInfoPrefs) {
        // The transform ignores the current value, so every call replaces all fields instead of
        // merging them.
        store.updateData { prefs }
    }

    /** Writes before returning, so a reader of [businessInfoFlow] afterwards sees the new value. */
    fun update(prefs: BusinessInfoPrefs) {
        // Dispatchers.IO only chooses where set runs; the calling thread still waits until it
        // finishes.
        runBlocking(Dispatchers.IO) { set(prefs) }
    }
}
