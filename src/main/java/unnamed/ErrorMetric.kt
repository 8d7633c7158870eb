/*
 * The serialized shape of an error report, with flow, code, category and reason carried as
 * strings.
 */
package unnamed

/** The frontend error report sent to the metrics service. */
class ErrorMetric(
    val name: String,
    val id: String,
    val flow: FlowInfo,
    val sdkVersion: String,
    val error: ErrorInfo,
    val device: DeviceContext
)

class FlowInfo(val name: String, val source: String)

class ErrorInfo(
    val code: String,
    val category: String,
    val retryable: Boolean,
    val httpStatus: Int?,
    val detail: String?,
    val operation: String?,
    val reason: String?
)

class DeviceContext(val osVersion: String?, val connection: String)

/** What the metrics service answers to a report. */
class ReportResponse

object DeviceFields {
    // A release string such as "15" or "8.1.0".
    @JvmField
    val VERSION_PATTERN = Regex("[0-9A-Za-z._-]+")
}

object ErrorFields {
    // A detail holds no control characters.
    @JvmField
    val DETAIL_PATTERN = Regex("[^\\p{Cntrl}]+")
}
