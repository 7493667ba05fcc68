/*
 * Status of a social project, read from its status field.
 */
package ua.com.wl.dlp.data.api.responses.embedded.charity

enum class CharityStatusEnum { ACTIVE, FINISHED }
