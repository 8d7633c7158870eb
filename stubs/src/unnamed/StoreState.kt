// Stand-in for DataStore's internal state: data, read failure, final, uninitialized.
package unnamed

sealed class StoreState

class StoreData(@JvmField val value: Any?) : StoreState()

class StoreReadFailure(@JvmField val failure: Throwable) : StoreState()

object StoreUninitialized : StoreState()

object StoreFinal : StoreState()
