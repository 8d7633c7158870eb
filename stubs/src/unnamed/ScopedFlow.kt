// Stand-in for kotlinx-coroutines' transformLatest flow: the transform run for each new value.
package unnamed

class ScopedFlow(val transform: suspend (Emitter, Any?) -> Unit)
