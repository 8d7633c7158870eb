// Stand-in for kotlinx.coroutines' Channel(capacity) factory with default arguments.
package unnamed

import kotlinx.coroutines.channels.Channel

object ChannelBuilder {
    @JvmStatic
    fun build(capacity: Int, defaults: Int, onUndelivered: Any?): EventChannel = EventChannel(Channel(capacity))
}
