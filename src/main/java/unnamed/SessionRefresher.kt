package unnamed

import java.util.Calendar
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

class SessionRefresher(val next: Emitter, val store: SessionStore, val mode: Int) : Emitter {
    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val prefs = value as PrefsSnapshot
                var session: Session? = try {
                    store.serializer.decode(Session::class.java, prefs.get(PrefKey("session_id")) as String?) as Session?
                } catch (e: Exception) {
                    // A session that fails to decode counts as none, so it is replaced and saved below.
                    null
                }
                // A session older than 30 minutes is replaced by a new one, which is saved
                val maxAgeMillis = 30.minutes.inWholeMilliseconds
                // A null session counts as started at 0, so it always exceeds the limit of
                // 1,800,000 ms and is replaced and saved.
                if (Calendar.getInstance().getTimeInMillis() - (session?.startedAt ?: 0L) > maxAgeMillis) {
                    session = Session(UUID.randomUUID().toString(), Calendar.getInstance().getTimeInMillis())
                    CoroutineOps.perform(StoreAction(5, SaveSessionTask(store, session, null, 0)))
                }
                next(session)
            }
            else -> {
                // An absent uid and an empty uid are treated alike. A fresh random uid is saved
                // before it is passed on.
                val uid = ((value as PrefsSnapshot).get(PrefKey("uid")) as String? ?: "").takeIf { it.isNotEmpty() } ?: run {
                    val fresh = UUID.randomUUID().toString()
                    CoroutineOps.perform(StoreAction(5, SaveSessionTask(store, fresh, null, 1)))
                    fresh
                }

                next(uid)
            }
        }
    }
}
