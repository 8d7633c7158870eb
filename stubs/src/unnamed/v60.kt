// Stand-in name for kotlinx.coroutines' CoroutineScope.
package unnamed

interface v60 : kotlinx.coroutines.CoroutineScope
