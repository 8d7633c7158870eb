// Stand-in for the Compose runtime's MutableState / MutableTransitionState: one observable value.
package unnamed

open class ObservedState(open var value: Any?)
