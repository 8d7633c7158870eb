package unnamed

import com.google.gson.annotations.SerializedName

/** A batch of tracks posted to the tracks endpoint. */
class MetricRequest(@SerializedName("tracks") val tracks: List<TrackRequest>)
