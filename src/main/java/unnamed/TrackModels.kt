/*
 * Gson models for a track request; each SerializedName fixes the JSON key regardless of the Kotlin
 * property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The parts of a track request: who, on which device and app, and the event's own data. */
data class TrackUser(@SerializedName("uid") val uid: String)

/**
 * Each wrapper serializes as an object with one key; for example, TrackDevice("d1") becomes
 * {"id":"d1"}.
 */
data class TrackDevice(@SerializedName("id") val id: String)

data class TrackApplication(@SerializedName("version") val version: String)

data class EventData(@SerializedName("values") val values: Map<String, Any?>)
