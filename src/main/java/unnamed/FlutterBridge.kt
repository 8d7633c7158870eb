/*
 * Lets one class play many unrelated roles through two untyped slots, primary and secondary. Each
 * constructor fills the slots with the objects one role needs, and each method casts them back to
 * the types that role expects. The roles are an AndroidKeyStore RSA key used to unwrap AES keys, a
 * façade over a saved-state registry (attach, restore, consume, save), platform-view calls,
 * Flutter channel and key-event plumbing, JSON parsing of system UI settings, an input mask,
 * Retrofit callbacks and an error-metric reporter. A method works only on an instance whose
 * constructor stored the matching types, because a slot of any other type makes its cast throw
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.util.LongSparseArray
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation

import com.mercadopago.sdk.android.analytics.observability.data.remote.service.FrontendMetricService
import com.mercadopago.sdk.android.data.remote.service.SdkInitializationService

import io.flutter.embedding.engine.FlutterJNI

import java.io.IOException
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.PriorityQueue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * General bridge class that implements multiple interfaces by delegating
 * to different internal objects. Each overridden method extracts its
 * target from [primary] or [secondary].
 */
class FlutterBridge() :
    BinaryHandler,
    KeyResponder,
    CallHandler,
    TextTransformation,
    Mapper,
    BodyConverter,
    ViewsHandler,
    ReplyHandler,
    ValueProcessor,
    ModuleProvider {

    /**
     * First untyped slot. Depending on the constructor it holds a mask pattern string, a key
     * alias, a public key, a StateRegistryImpl, a ChannelState, a map or an Animation, and each
     * method casts it to whatever its own role expects.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot, filled together with primary by the same constructor, for example the
     * mask's literal positions, a Context, a DI container, a nested bridge or a
     * SurfaceViewsController; some constructors leave it null.
     */
    @JvmField
    var secondary: Any? = null

    // Stores the text and the positions of every character that is not a '#' placeholder
    constructor(text: String) : this() {
        primary = text
        // For the pattern "(##) ##" this stores [0, 3, 4], the positions of the literal characters
        // that filter() copies into the output around the typed ones.
        secondary = text.indices.filter { text[it] != '#' }
    }

    /**
     * The argument order is crossed relative to the slots: the first parameter goes into secondary
     * and the second into primary.
     */
    constructor(second: Any?, first: Any?, swapped: Boolean) : this() {
        secondary = second
        primary = first
    }

    /**
     * The public key is stored in primary before ContainerSetup receives this instance, because
     * createInstanceList() casts primary to String and reads the key from there. Logging is set to
     * DEBUG for debuggable apps and to NONE otherwise.
     */
    constructor(context: Context, publicKey: String) : this() {
        primary = publicKey
        val level = if (AppInfo.isDebuggable(context)) LogLevel.DEBUG else LogLevel.NONE
        val setup = ContainerSetup(context, level, this, 0)
        val application = ContainerApp()
        setup.invoke(application)
        val container = application.container
        // Eager singletons are built inside this constructor, so any failure while constructing
        // them is raised here and not on first use.
        container.createEagerInstances()
        // The container is stored in secondary only after eager creation has succeeded.
        secondary = container
    }

    constructor(primary: Any?, secondary: Any?) : this() {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Variant 25 stores a second bridge, built with variant 24 over the same registry, in
     * secondary. Every other variant, 24 included, stores only the registry, so the nesting stops
     * after one level.
     */
    constructor(registry: StateRegistryImpl, variant: Int) : this() {
        when (variant) {
            25 -> {
                primary = registry
                secondary = FlutterBridge(registry, 24)
            }
            else -> primary = registry
        }
    }

    /**
     * Stores the Context first because getKeyAlias() reads it from secondary, then the alias
     * because buildKeySpec() reads it from primary. A new RSA key pair is generated only when no
     * key exists under the alias, so later constructions reuse the same stored key.
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    constructor(context: Context) : this() {
        secondary = context
        val alias = getKeyAlias()
        primary = alias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // An AndroidKeyStore instance has to be loaded before any lookup; it takes no input stream
        // and no password.
        keyStore.load(null)
        if (keyStore.getKey(alias, null) == null) {
            val locale = Locale.getDefault()
            try {
                // Key generation is done with an English locale, the previous one is restored afterwards
                setAppLocale(Locale.ENGLISH)
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                // The certificate is valid from now until 25 years from now.
                end.add(Calendar.YEAR, 25)
                // The pair is generated inside the AndroidKeyStore provider and stored there under
                // the alias, so the returned KeyPair is not needed and is not kept.
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                generator.initialize(buildKeySpec(start, end))
                generator.generateKeyPair()
            } finally {
                // This runs even when generation throws, so a failed attempt does not leave the
                // process default locale set to English.
                setAppLocale(locale)
            }
        }
    }

    /**
     * Both maps are copied, so later registerWrapper() calls change this bridge's copies and not
     * the registry's maps.
     */
    constructor(registry: WrapperRegistry) : this() {
        primary = HashMap(registry.constructors)
        secondary = HashMap(registry.wrappers)
    }

    /**
     * Variant 17 creates a node vector with 16 initial slots, variant 21 creates two empty hash
     * maps, and any other value creates a LongSparseArray in primary and a PriorityQueue in
     * secondary.
     */
    constructor(variant: Int) : this() {
        when (variant) {
            17 -> primary = NodeVector(arrayOfNulls<UiNode>(16))
            21 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = LongSparseArray<Any?>()
                secondary = PriorityQueue<Any?>()
            }
        }
    }

    /**
     * Variant 18 opens the "flutter/platform" channel and any other variant opens
     * "flutter/localization", both with the JSON method codec. The channel goes into primary, and
     * the handler set on it wraps this instance.
     */
    constructor(messenger: Messenger, variant: Int) : this() {
        when (variant) {
            18 -> {
                val handler = IndexedCallback(8, this)
                val channel = ChannelState(1, messenger, JsonCallCodec.INSTANCE, "flutter/platform")
                primary = channel
                channel.setHandler(handler)
            }
            else -> {
                val handler = HandlerHolder(1, this)
                val channel = ChannelState(1, messenger, JsonCallCodec.INSTANCE, "flutter/localization")
                primary = channel
                channel.setHandler(handler)
            }
        }
    }

    /**
     * secondary is set to null on purpose; this role keeps only the animation.
     */
    constructor(animation: Animation) : this() {
        primary = animation
        secondary = null
    }

    companion object {
        /**
         * performSave() nests the whole registry bundle under this key and performRestore() reads
         * it back from the same key, so both must use this exact string.
         */
        private const val SAVED_STATE_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"

        /**
         * Static mutable slot shared by all instances; nothing in this class assigns it.
         */
        @JvmField
        var instance: FlutterBridge? = null

        /**
         * Static mutable slot shared by all instances; nothing in this class assigns it.
         */
        @JvmField
        var sharedState: SharedState? = null

        /**
         * Tries the four constants from Util.values(4) in order and compares each one's fixed name
         * with the argument exactly, case included. On a match, the constant's ordinal 0, 1 or 2
         * gives 1, 2 or 3, and any higher ordinal gives 4. A constant outside 1 to 4 makes the
         * when throw NullPointerException.
         */
        @JvmStatic
        fun parseSystemUiMode(js: FlutterBridge, name: String): Int {
            for (mode in Util.values(4)) {
                val encoded = when (mode) {
                    1 -> "SystemUiMode.leanBack"
                    2 -> "SystemUiMode.immersive"
                    3 -> "SystemUiMode.immersiveSticky"
                    4 -> "SystemUiMode.edgeToEdge"
                    else -> throw NullPointerException()
                }
                if (encoded == name) {
                    return when (Util.ordinal(mode)) {
                        0 -> 1
                        1 -> 2
                        2 -> 3
                        else -> 4
                    }
                }
            }
            // Reached when none of the four names matched the input.
            throw NoSuchFieldException(Util.concat("No such SystemUiMode: ", name))
        }

        /**
         * Reads seven optional keys. JSONObject.isNull is true both for a missing key and for an
         * explicit JSON null. Such keys become null for the colours and contrast flags and 0 for
         * the two icon brightness fields, so a partial style leaves the other properties unset. A
         * present value of the wrong JSON type makes getInt, getBoolean or getString throw
         * JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseSystemUiOverlayStyle(
            js: FlutterBridge,
            systemOverlayStyle: JSONObject
        ): ChromeStyle {
            val statusBarColor = if (systemOverlayStyle.isNull("statusBarColor")) null else systemOverlayStyle.getInt("statusBarColor")
            // A present non-null value is always passed to BrightnessCodec.fromValue; the value 0
            // is used only when the key is absent or null.
            val statusBarIconBrightness = if (systemOverlayStyle.isNull("statusBarIconBrightness")) 0 else BrightnessCodec.fromValue(systemOverlayStyle.getString("statusBarIconBrightness"))
            val systemStatusBarContrastEnforced = if (systemOverlayStyle.isNull("systemStatusBarContrastEnforced")) null else systemOverlayStyle.getBoolean("systemStatusBarContrastEnforced")
            val systemNavigationBarColor = if (systemOverlayStyle.isNull("systemNavigationBarColor")) null else systemOverlayStyle.getInt("systemNavigationBarColor")
            val systemNavigationBarIconBrightness = if (systemOverlayStyle.isNull("systemNavigationBarIconBrightness")) 0 else BrightnessCodec.fromValue(systemOverlayStyle.getString("systemNavigationBarIconBrightness"))
            val systemNavigationBarDividerColor = if (systemOverlayStyle.isNull("systemNavigationBarDividerColor")) null else systemOverlayStyle.getInt("systemNavigationBarDividerColor")
            val systemNavigationBarContrastEnforced = if (systemOverlayStyle.isNull("systemNavigationBarContrastEnforced")) null else systemOverlayStyle.getBoolean("systemNavigationBarContrastEnforced")
            return ChromeStyle(statusBarColor, statusBarIconBrightness, systemStatusBarContrastEnforced, systemNavigationBarColor, systemNavigationBarIconBrightness, systemNavigationBarDividerColor, systemNavigationBarContrastEnforced)
        }

        // Notifies position-aware nodes of this subtree when the node is placed and idle
        @JvmStatic
        fun dispatchPositioned(layoutNode: UiNode) {
            val layout = layoutNode.layout
            // Callbacks are sent only when the layout state is 5, no measure or layout is pending,
            // and the node is active and placed. The recursion into the children further down runs
            // in every case, so ready descendants of an ineligible parent are still notified.
            if (layout.state == 5 && !layout.measurePending && !layout.layoutPending &&
                !layoutNode.deactivated && layoutNode.isPlaced()
            ) {
                val head = layoutNode.chain.head as TreeNode
                // Bit 0x100 marks nodes that want position callbacks. aggregateKinds acts as a
                // summary of the rest of the chain: a clear bit on the head skips the whole walk,
                // and further down the walk stops at the first node whose aggregateKinds lacks the
                // bit.
                if ((head.aggregateKinds and 0x100) != 0) {
                    var node: TreeNode? = head
                    while (node != null) {
                        if ((node.kinds and 0x100) != 0) {
                            // Depth-first walk over a matching node and its delegate chain, using
                            // an explicit stack in place of recursion.
                            var current: TreeNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    // 256 is the same bit as the 0x100 mask tested above.
                                    current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if ((current.kinds and 0x100) != 0 && current is DelegatingTreeNode) {
                                    // Delegates that carry the bit are counted. The first one
                                    // simply replaces current. From the second one on, a stack of
                                    // 16 slots is created on first need, the still-pending current
                                    // is pushed once, and each further delegate is pushed. A node
                                    // with a single matching delegate therefore needs no
                                    // allocation.
                                    var delegate: TreeNode? = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kinds and 0x100) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<TreeNode>(16))
                                                }
                                                val pending = current
                                                if (pending != null) {
                                                    stack.add(pending)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, current already points
                                    // to it and the loop goes on with it. Otherwise the next node
                                    // comes from NodeUtils.pop(stack), and a null result ends this
                                    // inner walk.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = NodeUtils.pop(stack)
                            }
                        }
                        if ((node.aggregateKinds and 0x100) == 0) {
                            break
                        }
                        node = node.child
                    }
                }
            }
            // The flag is cleared whether or not callbacks were sent.
            layoutNode.positionDirty = false
            val children = layoutNode.childVector()
            val size = children.size
            // The size check matters because the do-while would otherwise read content[0] of an
            // empty vector.
            if (size > 0) {
                val content = children.content
                var i = 0
                do {
                    dispatchPositioned(content[i] as UiNode)
                } while (++i < size)
            }
        }

        /**
         * Builds a bit mask from the orientation names, mapping ordinal 0, 1, 2 and 3 to bits 1,
         * 4, 2 and 8, and also records the bit of the first name. The combined mask is then turned
         * into a single result code. A repeated name ORs the same bit again and changes nothing.
         * An unknown name throws NoSuchFieldException.
         */
        @JvmStatic
        fun parseDeviceOrientations(js: FlutterBridge, deviceOrientations: JSONArray): Int {
            var mask = 0
            var firstOrientation = 0
            var i = 0
            outer@ while (i < deviceOrientations.length()) {
                val name = deviceOrientations.getString(i)
                for (orientation in Util.values(4)) {
                    val encoded = when (orientation) {
                        1 -> "DeviceOrientation.portraitUp"
                        2 -> "DeviceOrientation.portraitDown"
                        3 -> "DeviceOrientation.landscapeLeft"
                        4 -> "DeviceOrientation.landscapeRight"
                        else -> throw NullPointerException()
                    }
                    if (encoded == name) {
                        when (Util.ordinal(orientation)) {
                            0 -> mask = mask or 1
                            1 -> mask = mask or 4
                            2 -> mask = mask or 2
                            3 -> mask = mask or 8
                        }

                        // Take only the first element in the list that is not ignored
                        if (firstOrientation == 0) {
                            // At the first match mask was still 0 before this element, so it now
                            // holds exactly this element's bit.
                            firstOrientation = mask
                        }
                        i++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(Util.concat("No such DeviceOrientation: ", name))
            }
            // An empty array leaves mask at 0 and yields -1.
            if (mask == 0) {
                return -1
            }
            // The grouped masks take their result from the first name given. Example: names with
            // ordinal 0 and then ordinal 2 give mask 1|2 = 3 and firstOrientation 1, which falls
            // to the else branch and gives 1. The same two names in reverse order give
            // firstOrientation 2 and the result 0.
            return when (mask) {
                2 -> 0
                3, 6, 7, 9, 12, 13, 14 -> {
                    when (firstOrientation) {
                        2 -> 0
                        4 -> 9
                        8 -> 8
                        else -> 1
                    }
                }
                4 -> 9
                5 -> 12
                8 -> 8
                10 -> 11
                11 -> 2
                15 -> 13
                else -> 1
            }
        }

        /**
         * Matches each name against SystemOverlay.encodedName. Ordinal 0 adds TOP_OVERLAYS and
         * ordinal 1 adds BOTTOM_OVERLAYS; a matching constant with any other ordinal adds nothing.
         * An unmatched name throws NoSuchFieldException. Duplicates are kept, so the same overlay
         * can appear twice in the result.
         */
        @JvmStatic
        @Throws(NoSuchFieldException::class, JSONException::class)
        fun parseSystemUiOverlays(js: FlutterBridge, overlays: JSONArray): ArrayList<SystemOverlay> {
            val resultOverlays = ArrayList<SystemOverlay>()
            var i = 0
            outer@ while (i < overlays.length()) {
                val name = overlays.getString(i)
                for (overlay in SystemOverlay.values()) {
                    if (overlay.encodedName == name) {
                        when (overlay.ordinal) {
                            0 -> resultOverlays.add(SystemOverlay.TOP_OVERLAYS)
                            1 -> resultOverlays.add(SystemOverlay.BOTTOM_OVERLAYS)
                        }
                        i++
                        continue@outer
                    }
                }
                throw NoSuchFieldException(Util.concat("No such SystemUiOverlay: ", name))
            }
            return resultOverlays
        }
    }

    /**
     * Expects secondary to be a nested bridge whose primary holds the Variant list. Returns the
     * enabled flag of the first entry that IdMatcher matches to the trace id, or false when no
     * entry matches.
     */
    fun isEntryEnabled(traceId: Long): Boolean {
        val entries = (secondary as FlutterBridge).primary as List<Variant>
        return entries.find { IdMatcher.matches(it.id, traceId) }?.enabled ?: false
    }

    // Reads an argument from either a Map or a JSONObject
    fun getValue2(key: String): Any? {
        // A null secondary returns null. JSONObject.opt returns null for a missing key, just as a
        // Map lookup does. Any other type reports through Errors.unexpectedType() and then returns
        // null if that call returns.
        val map = secondary ?: return null
        return when (map) {
            is Map<*, *> -> map[key]
            is JSONObject -> map.opt(key)
            else -> {
                Errors.unexpectedType()
                null
            }
        }
    }

    /**
     * Hands out each restored bundle once. The key is removed after it is read, and taking the
     * last key drops the whole map, so every later call returns null. A key that is present but
     * maps to a null bundle is an error and throws NullPointerException.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = primary as StateRegistryImpl
        // restored is set to true by performRestore(); before that, the call ends in Checks.fail.
        if (registry.restored) {
            val map = registry.restoredState

            // null means we aren't restoring it anymore
            if (map == null) {
                return null
            }
            val result: Bundle?
            if (map.containsKey(key)) {
                result = map.getBundle(key)
                if (result == null) {
                    StateKeys.missingKey(key)
                    throw NullPointerException()
                }
            } else {
                result = null
            }
            // after first retrieval of the value for this key Bundle is not needed and removed
            map.remove(key)
            // Dropping the emptied map also means performSave() has no leftover restored entries
            // to copy.
            if (map.isEmpty) {
                registry.restoredState = null
            }
            return result
        }
        Checks.fail("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        return null
    }

    /**
     * The alias is built from the package name, so each app gets its own key. It needs secondary
     * to be a Context, which the keystore constructor stores before calling this.
     */
    fun getKeyAlias(): String {
        return (secondary as Context).packageName + ".FlutterSecureStoragePluginKey"
    }

    /**
     * Forwards the event first to the parent manager's lifecycle dispatcher, passing true in place
     * of the caller's flag, and then looks at the first entry of the listener list in secondary.
     * Every dispatchOn method below follows the same two steps; only the event and its extra
     * arguments differ.
     */
    fun dispatchOnCreate(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnCreate(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnStart(fs: HostedFragment, z: Boolean) {
        val manager = primary as FragmentStack
        val context = manager.host.context
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnStart(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnResume(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnResume(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnPause(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnPause(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnStop(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnStop(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnDestroy(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnDestroy(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnSaveInstanceState(fs: HostedFragment, z: Boolean) {
        val manager = primary as FragmentStack
        val context = manager.host.context
        val parent = manager.parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnSaveInstanceState(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnPreCreate(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnPreCreate(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnPostCreate(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnPostCreate(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    /**
     * The Bundle is passed unchanged to the parent dispatcher.
     */
    fun dispatchOnSaveState(fs: HostedFragment, bundle: Bundle?, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnSaveState(fs, bundle, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnDetach(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnDetach(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnActivityResult(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnActivityResult(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    /**
     * The created View is passed unchanged to the parent dispatcher.
     */
    fun dispatchOnViewCreated(fs: HostedFragment, view: View, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnViewCreated(fs, view, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    fun dispatchOnConfigChanged(fs: HostedFragment, z: Boolean) {
        val parent = (primary as FragmentStack).parent
        if (parent != null) {
            parent.parentManager().lifecycleDispatcher.dispatchOnConfigChanged(fs, true)
        }
        val iterator = (secondary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (z) {
                    throw NullPointerException()
                }
                throw NullPointerException()
            }
            Errors.unexpectedType()
        }
    }

    /**
     * unwrapKey() gets its cipher parameters from this method, separately from getCipher().
     */
    fun getParameterSpec(): AlgorithmParameterSpec? {
        return null
    }

    fun getSingleEvent(): SingleEvent? {
        // A null lazy value is returned as null because of the nullable cast.
        return (secondary as LazyValue<*>).value as SingleEvent?
    }

    /**
     * The cipher comes from a named provider and not from any installed one, so getInstance throws
     * NoSuchProviderException on devices that lack a provider with that name.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, NoSuchPaddingException::class)
    fun getCipher(): Cipher {
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround")
    }

    /**
     * Scans the providers map for the fixed SavedStateHandles key while holding the registry lock,
     * and returns null when nothing was registered under it. Holding the lock prevents
     * registerSavedStateProvider() from changing the map during the scan.
     */
    fun getSavedStateHandlesProvider(): StateProvider? {
        val registry = primary as StateRegistryImpl
        synchronized(registry.lock as RegistryLock) {
            for ((key, value) in registry.providers as LinkedHashMap<String, StateProvider>) {
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    return value
                }
            }
            return null
        }
    }

    /**
     * Reads the alias from primary, so the keystore constructor must have stored it first. start
     * and end become the certificate's not-before and not-after dates.
     */
    fun buildKeySpec(start: Calendar, end: Calendar): KeyGenParameterSpec {
        val alias = primary as String
        // Digest, block mode and padding must agree with the transformation returned by
        // getCipher(). The certificate subject is "CN=" followed by the alias, and the serial
        // number is always 1.
        return KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(X500Principal(Util.concat("CN=", alias))).setDigests("SHA-256").setBlockModes("ECB")
            .setEncryptionPaddings("PKCS1Padding").setCertificateSerialNumber(BigInteger.valueOf(1L))
            .setCertificateNotBefore(start.time).setCertificateNotAfter(end.time).build()
    }

    override fun createForLayer(request: ViewRequest) {
        (primary as ViewsController).delegate.createForLayer(request)
        throw NullPointerException()
    }

    /**
     * Sends an I/O failure to the callback in primary, paired with the call in secondary. An
     * exception thrown by the callback is printed and not propagated, unless
     * Exceptions.throwIfFatal rethrows it.
     */
    fun notifyFailure(q: HttpCall, e: IOException) {
        try {
            (primary as ResponseCallback).onFailure(secondary as ServiceCall, e)
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            ex.printStackTrace()
        }
    }

    /**
     * The flag is set on the controller reached through delegate.owner, not on the controller held
     * in primary.
     */
    override fun setSoftwareRendering(enabled: Boolean) {
        ((primary as ViewsController).delegate.owner as ViewsController).softwareRendering = enabled
    }

    /**
     * Parses the raw OkHttp response through the call. A parse failure is reported to onFailure
     * and ends the method, so onResponse runs only after parsing succeeds. Non-fatal exceptions
     * from either callback are printed and not rethrown.
     */
    fun handleResponse(response: Response) {
        val rrInstance = primary as ResponseCallback
        val callInstance = secondary as ServiceCall
        val rawResponse: retrofit2.Response<*>
        try {
            rawResponse = callInstance.parseResponse(response)
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            try {
                rrInstance.onFailure(callInstance, t)
            } catch (ex2: Throwable) {
                Exceptions.throwIfFatal(ex2)
                ex2.printStackTrace()
            }
            return
        }
        try {
            rrInstance.onResponse(callInstance, rawResponse)
        } catch (ex3: Throwable) {
            Exceptions.throwIfFatal(ex3)
            ex3.printStackTrace()
        }
    }

    /**
     * Both controllers receive the same bridge, and passing null clears it on both.
     */
    override fun attachAccessibility(bridge: io.flutter.view.AccessibilityBridge?) {
        (primary as ViewsController).accessibility.bridge = bridge
        (secondary as SurfaceViewsController).accessibility.bridge = bridge
    }

    fun performAttach() {
        (primary as StateRegistryImpl).performAttach()
    }

    /**
     * Each per-view method here first asks the surface controller to prepare the view and then
     * forwards to the views controller or its delegate. setDirection, resize, clearFocus, onTouch,
     * refreshView, dispose and isViewHandled all keep the same order.
     */
    override fun offset(viewId: Int, top: Double, left: Double) {
        (secondary as SurfaceViewsController).prepareView(viewId)
        (primary as ViewsController).delegate.offset(viewId, top, left)
    }

    /**
     * Attaches the registry if needed. Then, only while the owner's lifecycle is below STARTED and
     * only once, it stores the bundle nested under SAVED_STATE_KEY as the restored map. A second
     * call goes to Checks.fail, and a call at STARTED or later goes to Errors.invalidState.
     */
    fun performRestore(savedState: Bundle?) {
        val instance = primary as StateRegistryImpl
        val lifecycleOwner = instance.owner as StateOwner
        if (!instance.attached) {
            instance.performAttach()
        }
        if (lifecycleOwner.lifecycle().currentState.compareTo(LifecycleState.STARTED) < 0) {
            if (!instance.restored) {
                // We need to consume the savedState here so that SavedStateRegistry
                // could be restorable #consumeRestoredStateForKey
                var restored: Bundle? = null
                // A null savedState, or one without the key, leaves restoredState null while
                // restored still becomes true, so consumeRestoredStateForKey() then returns null
                // for every key.
                if (savedState != null && savedState.containsKey(SAVED_STATE_KEY)) {
                    restored = savedState.getBundle(SAVED_STATE_KEY)
                    if (restored == null) {
                        StateKeys.missingKey(SAVED_STATE_KEY)
                        throw NullPointerException()
                    }
                }
                instance.restoredState = restored
                instance.restored = true
            } else {
                Checks.fail("SavedStateRegistry was already restored.")
            }
        } else {
            Errors.invalidState(lifecycleOwner.lifecycle().currentState,
                "performRestore cannot be called when owner is ")
        }
    }

    /**
     * Builds five DI modules in a fixed order, all in the root scope. The session module captures
     * the public key from primary in KeyLambda, so the key given to the (Context, String)
     * constructor reaches the KeyConfiguration definition. FactoryComponent is the only definition
     * registered with DefinitionKind.Factory; all the others are singletons.
     */
    override fun createInstanceList(): List<DiModule> {
        val coreModule = DiModule()
        val kind = DefinitionKind.Singleton
        coreModule.add(SingletonFactory(Definition(Scopes.root, CoreComponent::class, null, ModuleLambda(8), kind)))
        val publicKey = primary as String
        val sessionModule = DiModule()
        sessionModule.add(SingletonFactory(Definition(Scopes.root, KeyConfiguration::class, null, KeyLambda(2, publicKey), kind)))
        sessionModule.add(SingletonFactory(Definition(Scopes.root, SdkInitializationService::class, null, DependencyFactory(27, 0.toByte()), kind)))
        val setupModule = DiModule()
        ModuleSetup(8).invoke(setupModule)
        val factoryModule = DiModule()
        factoryModule.add(FactoryProvider(Definition(Scopes.root, FactoryComponent::class, null, ModuleLambda(4), DefinitionKind.Factory)))
        val initModule = DiModule()
        ModuleInit(3).invoke(initModule)
        return listOf(coreModule, sessionModule, setupModule, factoryModule, initModule)
    }

    /**
     * Merges the restored bundles nobody has consumed yet with fresh output from each provider.
     * Providers are written afterwards, so a provider's bundle replaces a restored one stored
     * under the same key. outBundle is left untouched when the merged bundle is empty.
     */
    fun performSave(outBundle: Bundle) {
        val registry = primary as StateRegistryImpl
        val bundle = Bundles.bundleOf(*arrayOf<KeyValuePair>())
        val restored = registry.restoredState
        if (restored != null) {
            bundle.putAll(restored)
        }
        synchronized(registry.lock as RegistryLock) {
            for ((key, provider) in registry.providers as LinkedHashMap<String, StateProvider>) {
                bundle.putBundle(key, provider.saveState())
            }
        }
        if (!bundle.isEmpty) {
            outBundle.putBundle(SAVED_STATE_KEY, bundle)
        }
    }

    override fun setDirection(viewId: Int, direction: Int) {
        (secondary as SurfaceViewsController).prepareView(viewId)
        (primary as ViewsController).delegate.setDirection(viewId, direction)
    }

    /**
     * Allows one adapter per input class. Registering an equal adapter again does nothing. A
     * non-equal adapter for a class that is already registered goes to Errors.invalidRegistration
     * and does not replace the existing one. A null wrapper throws NullPointerException.
     */
    @Throws(GeneralSecurityException::class)
    fun registerWrapper(wrapper: PrimitiveAdapter?) {
        val wrappers = secondary as HashMap<Any?, Any?>
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val key = wrapper.inputClass()
        if (wrappers.containsKey(key)) {
            val existing = wrappers[key] as PrimitiveAdapter
            // Equality is checked in both directions, so an asymmetric equals cannot let a
            // different adapter pass.
            if (existing == wrapper && wrapper == existing) {
                return
            }
            Errors.invalidRegistration(key,
                "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type")
            return
        }
        wrappers[key] = wrapper
    }

    /**
     * Finds the factory registry through the surface controller's host. A view type with no
     * registered factory throws IllegalStateException, and the message includes the type.
     */
    override fun createView(request: ViewRequest) {
        val registry = ((secondary as SurfaceViewsController).host.controller as SurfaceViewsController).registry
        val viewType = request.viewType as String
        if (registry.factories.get(viewType) == null) {
            throw IllegalStateException("Trying to create a platform view of unregistered type: $viewType")
        }
        throw ClassCastException()
    }

    /**
     * Keys must be unique: registering a second provider under a key that is already used throws
     * and keeps the first provider. The LinkedHashMap keeps registration order, and performSave()
     * writes the bundles in that order.
     */
    fun registerSavedStateProvider(key: String?, provider: StateProvider) {
        val registry = primary as StateRegistryImpl
        synchronized(registry.lock as RegistryLock) {
            val providers = registry.providers as LinkedHashMap<String?, StateProvider>
            if (providers.containsKey(key)) {
                throw IllegalArgumentException(
                    "SavedStateProvider with the given key is already registered")
            }
            providers[key] = provider
        }
    }

    override fun isViewHandled(viewId: Int): Boolean {
        (secondary as SurfaceViewsController).prepareView(viewId)
        return (primary as ViewsController).isViewHandled(viewId)
    }

    /**
     * Builds an ErrorMetric from the event, the SDK version and device data, then sends it through
     * the suspending service call. Fields that fail their format checks are dropped to null
     * instead of failing the report. An unknown flow, kind or reason code throws
     * NullPointerException.
     */
    suspend fun reportError(event: ErrorEvent): Boolean? {
        val service = primary as FrontendMetricService
        val dependencies = secondary as ChannelState
        val config = dependencies.second as MetricConfig
        val context = dependencies.first as Context
        val resolver = dependencies.third as Mapper
        // A missing release string is normalised before the pattern test. Any value that fails
        // VERSION_PATTERN or is longer than 32 characters is reported as null.
        var osVersion: String? = Build.VERSION.RELEASE
        if (osVersion == null) {
            osVersion = ""
        }
        if (!DeviceFields.VERSION_PATTERN.matches(osVersion) || osVersion.length > 32) {
            osVersion = null
        }
        // Ordinal 0 is reported as wifi, 1 to 4 as cellular and 5 as none. Any other ordinal calls
        // Errors.unreachable() and returns null without sending anything.
        val connection = when ((resolver.map(context) as ConnectionType).ordinal) {
            0 -> "wifi"
            1, 2, 3, 4 -> "cellular"
            5 -> "none"
            else -> {
                Errors.unreachable()
                return null
            }
        }
        val device = DeviceContext(osVersion, connection)
        val name = event.name
        val id = event.id
        val error = event.error
        val source = error.source
        val flow = when (source.flow) {
            1 -> "core_methods"
            2 -> "checkout"
            else -> throw NullPointerException()
        }
        val flowInfo = FlowInfo(flow, source.name)
        val sdkVersion = config.sdkVersion
        val kind = error.kind
        // kind drives three fields together. For example, kind 5 gives request_timeout, category
        // service and retryable true, while kind 3 gives input_validation_failed, category
        // input_validation and false.
        val code = when (kind) {
            1 -> "user_cancelled"
            2 -> "request_cancelled"
            3 -> "input_validation_failed"
            4 -> "connection_unavailable"
            5 -> "request_timeout"
            6 -> "upstream_rejected"
            7 -> "response_contract_invalid"
            8 -> "sdk_configuration_invalid"
            9 -> "operation_failed"
            else -> throw NullPointerException()
        }
        val category = when (kind) {
            1, 2 -> "cancellation"
            3 -> "input_validation"
            4 -> "network"
            5, 6 -> "service"
            7, 8 -> "integration"
            9 -> "unknown"
            else -> throw NullPointerException()
        }
        val retryable = when (kind) {
            1, 2, 3, 4 -> false
            5, 6, 7, 8, 9 -> true
            else -> throw NullPointerException()
        }
        // Only HTTP status codes in the 100..599 range are reported
        val status = error.httpStatus
        // For example, 404 is kept, while 99 and 600 become null.
        val httpStatus = if (status != null) {
            if (100 > status || status >= 600) null else status
        } else {
            null
        }
        val message = error.message
        // The detail must be 1 to 128 characters long and match DETAIL_PATTERN. A message of 129
        // characters is dropped entirely, not shortened.
        val detail = if (message != null) {
            val length = message.length
            if (1 > length || length >= 129 || !ErrorFields.DETAIL_PATTERN.matches(message)) null else message
        } else {
            null
        }
        val operation = source.operation
        val reasonCode = error.reason
        var reason: String? = null
        // Reason code 0 leaves reason null, and 1 to 11 map to fixed strings.
        if (reasonCode != 0) {
            reason = when (reasonCode) {
                1 -> "cancelled"
                2 -> "validation"
                3 -> "offline"
                4 -> "dns_failure"
                5 -> "connection_lost"
                6 -> "timeout"
                7 -> "empty_body"
                8 -> "decode_failure"
                9 -> "invalid_url"
                10 -> "http_unauthorized"
                11 -> "http_forbidden"
                else -> throw NullPointerException()
            }
        }
        val info = ErrorInfo(code, category, retryable, httpStatus, detail, operation, reason)
        val report = ErrorMetric(name, id, flowInfo, sdkVersion, info, device)
        // The service call may finish at once or suspend. In both cases its result is cast to a
        // Retrofit response before the status check below.
        val response = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { service.report(report, it) } as retrofit2.Response<*>
        // The report counts as delivered only on HTTP 202; both bodies are always closed
        return try {
            response.raw().code == 202
        } finally {
            val body = response.body() as? java.io.Closeable
            body?.close()
            val errorBody = response.errorBody()
            errorBody?.close()
        }
    }

    /**
     * Builds the masked text one typed character at a time, first copying any pattern literals
     * found at the current position. With the pattern "(##) ##" and input "1234" the output is
     * "(12) 34". Literals after the last typed character are not added. Input longer than the
     * pattern is appended as typed, because no stored position lies past the pattern.
     */
    override fun filter(text: StyledText): TransformedValue {
        val raw = text.text
        var masked = ""
        var position = 0
        for (index in 0 until raw.length) {
            val c = raw[index]
            // Insert the fixed characters of the pattern before the next typed one
            while ((secondary as ArrayList<Int>).contains(position)) {
                val literal = (primary as String)[position]
                masked = "$masked$literal"
                position++
            }
            masked = "$masked$c"
            position++
        }
        return TransformedValue(StyledText(masked, null, 6), IndexedCallback(4, this))
    }

    /**
     * Works only while the registry's allowingSave is true; otherwise it calls Checks.fail. It
     * creates the RecreatorProvider in secondary on first use, checks that RecreationTarget has a
     * no-argument constructor, and records that class's name in the provider.
     */
    fun scheduleRecreation() {
        if ((primary as StateRegistryImpl).allowingSave) {
            val current = secondary as RecreatorProvider?
            secondary = current ?: RecreatorProvider(this)
            try {
                // The result is thrown away. The lookup only makes a missing no-argument
                // constructor fail early, as an IllegalArgumentException that wraps the
                // NoSuchMethodException.
                RecreationTarget::class.java.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class " + RecreationTarget::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated", e)
            }
            val provider = secondary as RecreatorProvider?
            if (provider != null) {
                val name = RecreationTarget::class.java.name
                provider.classNames.add(name)
            }
            return
        }
        Checks.fail("Can not perform this action after onSaveInstanceState")
    }

    /**
     * Reuses the reader cached on the body, or builds one from the body's source using the
     * Content-Type charset (or CharsetDefaults.DEFAULT) and caches it on the body. The TypeReader
     * in secondary reads one value with the engine's strictness. Any following token other than 10
     * counts as unconsumed input and throws JsonIoException. The body is closed on both success
     * and failure.
     */
    override fun convert(value: Any?): Any? {
        val body = value as HttpBody
        val engine = primary as JsonEngine
        var reader = body.reader
        if (reader == null) {
            val source = body.source()
            val contentType = body.contentType()
            var charset: Charset? = null
            if (contentType != null) {
                charset = contentType.charset(CharsetDefaults.DEFAULT)
            }
            if (charset == null) {
                charset = CharsetDefaults.DEFAULT
            }
            reader = BodyReader(source, charset)
            body.reader = reader
        }
        val jsonReader = JsonTokenReader(reader)
        jsonReader.strictness = engine.strictness
        val result: Any?
        try {
            result = (secondary as TypeReader<*>).read(jsonReader)
            if (jsonReader.peekToken() != 10) {
                throw JsonIoException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    /**
     * Locale.setDefault changes the default for the whole process, so every later formatting that
     * uses the default locale is affected until the previous locale is set again.
     */
    fun setAppLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = (secondary as Context).resources
        val config = resources.configuration
        config.setLocale(locale)
        // Updating configuration
        (secondary as Context).createConfigurationContext(config)
    }

    override fun dispose(viewId: Int) {
        (secondary as SurfaceViewsController).prepareView(viewId)
        (primary as ViewsController).dispose(viewId)
    }

    /**
     * Loads the keystore and requires a PrivateKey under the alias in primary; a missing key or a
     * non-private key throws a plain Exception. The bytes must have been wrapped with the matching
     * public key and PKCS1 padding, otherwise unwrap throws.
     */
    @Throws(Exception::class)
    fun unwrapKey(wrappedKey: ByteArray): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        val alias = primary as String
        val key = keyStore.getKey(alias, null)
            ?: throw Exception(Util.concat("No key found under alias: ", alias))
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val cipher = getCipher()
        // getParameterSpec() always returns null here, so the cipher uses its default parameters.
        cipher.init(Cipher.UNWRAP_MODE, key, getParameterSpec())
        // The unwrapped bytes come back as an AES secret key.
        return cipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY)
    }

    override fun map(value: Any?): Any? {
        return (secondary as Mapper).map(value)
    }

    override fun resize(request: ResizeRequest, callback: ResizeCallback) {
        (secondary as SurfaceViewsController).prepareView(request.viewId)
        (primary as ViewsController).delegate.resize(request, callback)
    }

    override fun clearFocus(viewId: Int) {
        (secondary as SurfaceViewsController).prepareView(viewId)
        (primary as ViewsController).delegate.clearFocus(viewId)
    }

    override fun onDetached() {
        (primary as ViewsController).onDetached()
        (secondary as SurfaceViewsController).onDetached()
    }

    override fun onTouch(touch: TouchEvent) {
        (secondary as SurfaceViewsController).prepareView(touch.viewId)
        (primary as ViewsController).delegate.onTouch(touch)
    }

    /**
     * Decodes the bytes into a method call using the codec kept in the channel state, then passes
     * the call to the handler in primary with a CallResult that answers through reply. A
     * RuntimeException from the handler is logged with a tag built from the channel name and sent
     * back as an encoded error, so the caller still gets a reply. Decoding failures are not caught
     * here.
     */
    @Throws(IOException::class)
    override fun onMessage(message: ByteBuffer?, reply: BinaryReply) {
        val channel = secondary as ChannelState
        val codec = channel.third as CallCodec
        val call = codec.decodeCall(message)
        try {
            (primary as CallHandler).onMethodCall(call, CallResult(this, 1, reply))
        } catch (e: RuntimeException) {
            Log.e("MethodChannel#" + (channel.second as String), "Failed to handle method call", e)
            reply.reply(codec.encodeError(e.message, Log.getStackTraceString(e)))
        }
    }

    override fun refreshView(viewId: Int) {
        (secondary as SurfaceViewsController).prepareView(viewId)
        (primary as ViewsController).delegate.refreshView(viewId)
    }

    /**
     * Removes the answered configuration from the queue of sent configurations that is shared in
     * the channel state.
     */
    override fun reply(reply: Any?) {
        val state = secondary as ChannelState
        val queue = state.first as ConcurrentLinkedQueue<Any?>
        val configuration = primary as SentConfiguration
        queue.remove(configuration)
        if (!(state.first as ConcurrentLinkedQueue<*>).isEmpty()) {
            Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + configuration.generation)
        }
    }

    override fun createForTexture(request: ViewRequest): Long {
        (primary as ViewsController).delegate.createForTexture(request)
        throw NullPointerException()
    }

    override fun handleEvent(event: KeyEvent, callback: KeyHandledCallback) {
        val action = event.action
        // Only ACTION_DOWN and ACTION_UP are forwarded. Any other action is reported as
        // unhandled at once.
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.onKeyHandled(false)
            return
        }
        val character = (secondary as CharacterCombiner).combine(event.unicodeChar)
        val isKeyUp = action != KeyEvent.ACTION_DOWN
        val keyChannel = primary as KeyEventChannel
        val responseHandler = ReplyAdapter(callback)
        val dispatcher = keyChannel.channel as ChannelState
        // plainCodePoint is getUnicodeChar(0), the character with no meta keys applied, while
        // codePoint uses the event's own meta state.
        val map = HashMap<String, Any>()
        map["type"] = if (isKeyUp) "keyup" else "keydown"
        map["keymap"] = "android"
        map["flags"] = event.flags
        map["plainCodePoint"] = event.getUnicodeChar(0)
        map["codePoint"] = event.unicodeChar
        map["keyCode"] = event.keyCode
        map["scanCode"] = event.scanCode
        map["metaState"] = event.metaState
        map["character"] = character.toString()
        map["source"] = event.source
        map["deviceId"] = event.deviceId
        map["repeatCount"] = event.repeatCount
        // callback is not called here for forwarded events; its answer comes later through the two
        // ReplyAdapter layers wrapped around it.
        dispatcher.send(map, ReplyAdapter(responseHandler))
    }

    /**
     * Returns false while the surface controller has no FlutterJNI attached; otherwise the engine
     * answers.
     */
    override fun isSurfaceControlEnabled(): Boolean {
        val jni: FlutterJNI = (secondary as SurfaceViewsController).jni ?: return false
        return jni.IsSurfaceControlEnabled()
    }

    /**
     * Answers getKeyboardState with an unmodifiable view of the first responder's pressed keys and
     * caches it in primary. When no keyboard manager is attached, the cached map, which may be
     * null, is returned for any method name. Other names get notImplemented. The first responder
     * must be a KeyStateResponder or the cast throws.
     */
    override fun onMethodCall(call: FlutterBridge, result: CallResult) {
        val dispatcher = (secondary as HandlerHolder).target as KeyboardManager?
        if (dispatcher == null) {
            result.success(primary as Map<*, *>?)
            return
        }
        if ((call.primary as String) != "getKeyboardState") {
            result.notImplemented()
            return
        }
        try {
            val responder = (dispatcher.responders as Array<KeyResponder>)[0] as KeyStateResponder
            primary = Collections.unmodifiableMap(responder.pressedKeys as Map<Any?, Any?>)
        } catch (e: IllegalStateException) {
            // An IllegalStateException goes back as error code "error" with its message, and
            // primary keeps its earlier value.
            result.error("error", e.message, null)
            return
        }
        result.success(primary as Map<*, *>?)
    }

    override fun process(context: ProcessContext, value: Any?): Any? {
        // The context and value are passed unchanged to the Processor in primary.
        return (primary as Processor).process(context, value)
    }
}
