package unnamed

/** An analytics session: its id and when it started, in epoch milliseconds. */
data class Session(val id: String, val startedAt: Long)
