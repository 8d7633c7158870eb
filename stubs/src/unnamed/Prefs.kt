// Stand-in for AndroidX DataStore Preferences: keys, snapshots, their mutable copies and an edit's holder.
package unnamed

data class PrefKey(val name: String)

open class PrefsSnapshot(@JvmField val values: Map<PrefKey, Any?>) {
    operator fun get(key: PrefKey): Any? = values[key]
}

class MutablePrefs(values: MutableMap<PrefKey, Any?>) : PrefsSnapshot(values) {
    operator fun set(key: PrefKey, value: Any?) {
        (values as MutableMap<PrefKey, Any?>)[key] = value
    }
}

class PrefsHolder(@JvmField var prefs: PrefsSnapshot)

class StoreSignal
