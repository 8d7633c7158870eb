// Stand-in for Compose material3's SheetValue.
package unnamed

enum class SheetPosition { Hidden, Expanded, PartiallyExpanded }
