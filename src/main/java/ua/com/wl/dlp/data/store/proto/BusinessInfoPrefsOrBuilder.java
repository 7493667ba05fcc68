/*
 * Empty read-side interface over MessageLiteOrBuilder; it declares no field accessors of its own.
 */
package ua.com.wl.dlp.data.store.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BusinessInfoPrefsOrBuilder extends MessageLiteOrBuilder {
}
