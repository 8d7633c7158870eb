/*
 * An error report model: the event names an error Detail, and the Detail's Source says where the
 * failure came from. All values are fixed at construction, and every code is a plain int.
 */
package unnamed

/**
 * A frontend error to report: the event's name and id, and the error. Its source's flow is 1 for
 * core methods and 2 for checkout; its kind runs 1 to 9 and its reason 0 (none) to 11, as
 * FlutterBridge.reportError names them.
 */
class ErrorEvent(val name: String, val id: String, val error: Detail) {
    class Source(val flow: Int, val name: String, val operation: String?)

    class Detail(val source: Source, val kind: Int, val httpStatus: Int?, val message: String?, val reason: Int)
}
