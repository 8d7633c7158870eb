// Stand-in names: the fragment lifecycle dispatcher calls AndroidX's Fragment and FragmentManager (HostedFragment, FragmentStack) Page and PageManager.
package unnamed

typealias Page = HostedFragment
typealias PageManager = FragmentStack
