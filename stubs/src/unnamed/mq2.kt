// Stand-in for DataStore's internal state: data (h80), read failure (i82), final (t03), uninitialized (fl0).
package unnamed

sealed class mq2

class h80(@JvmField val b: Any?) : mq2()

class i82(@JvmField val b: Throwable) : mq2()

object fl0 : mq2()

object t03 : mq2()
