// Stand-in name for kotlinx.coroutines' CoroutineScope, the receiver of launched blocks.
package unnamed

typealias LaunchScope = kotlinx.coroutines.CoroutineScope
