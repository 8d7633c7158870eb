/*
 * Has a single suspend method, so a lambda can serve as a transport.
 */
package unnamed

/** Sends one queued event to where events go. */
fun interface EventTransport {
    suspend fun send(packet: EventPacket)
}
