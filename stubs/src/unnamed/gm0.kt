// Stand-in for kotlinx.coroutines' FlowCollector under this source's name: k emits a value.
package unnamed

interface gm0 {
    suspend fun k(value: Any?)
}
