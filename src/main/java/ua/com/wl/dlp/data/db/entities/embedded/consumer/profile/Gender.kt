/*
 * Genders a profile can hold; a null gender means none is given.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.profile

enum class Gender { MALE, FEMALE }
