/*
 * Builds one analytics event from the stored session and uid, the app's version name and the
 * device id, and posts it as a single-item metric batch through the reporter's service. Transport
 * and HTTP failures end the call quietly.
 */
package unnamed

import com.quanerex.android.device.sdk.DeviceSDK
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Sends one track: the event at path with its body, under the current session, uid and device id. */
class TrackTask(val reporter: AnalyticsReporter, val store: SessionStore, val path: String, val body: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = store.session()
        val uid = store.uid()
        val app = reporter.application
        // A null version name is sent as an empty string.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        val track = TrackRequest(
            path,
            TrackUser(uid),
            "event",
            UUID.randomUUID().toString(),
            EventDispatcher.timeSource.utcTimestamp(),
            EventData(mapOf("session_id" to session.id, "data" to body)),
            TrackApplication(version),
            TrackDevice(DeviceSDK.instance.provider.id)
        )
        try {
            // Calls the suspend service method with this coroutine's continuation directly, and
            // its result is discarded.
            suspendCoroutineUninterceptedOrReturn<Any?> { reporter.service.trackMetric(MetricRequest(listOf(track)), it) }
        } catch (e: IOException) {
        } catch (e: HttpException) {
        }
    }
}
