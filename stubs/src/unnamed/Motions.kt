// Stand-in for Compose animation's default animation spec: a tween's duration in milliseconds.
package unnamed

object Motions {
    const val defaultSpec = 300L
}
