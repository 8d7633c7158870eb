// Stand-in for Kotlin's two-argument function type (invoke named e).
package unnamed

interface qt0 {
    fun e(p1: Any?, p2: Any?): Any?
}
