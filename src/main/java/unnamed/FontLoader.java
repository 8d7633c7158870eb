/*
 * Bundles many unrelated single-method strategies behind one class: weight-based platform font
 * selection, a depth-first tree search, uniform scale-to-fit, small collection factories, a
 * lock-free removal from a global linked ordered set, and setup of a process-wide SDK client. Most
 * methods keep no state of their own. The shared state lives in static fields of other classes:
 * GlobalState.state, SharedArrays.floats, ContextHolder.instance, SdkClient.instance and
 * Config.apiKey. resolveFont and getTypeface both funnel into createTypeface. initialize must run
 * before setEndpoint, which throws when no client exists and otherwise swaps the key and
 * re-registers a startup listener.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import java.security.KeyFactory;
import java.security.Provider;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

public class FontLoader implements SharingPolicy, HitTestStrategy, TypefaceResolver, EngineFactory, OffsetLookup, ValueCaster, CollectionFactory, ScaleStrategy, TextFilter {

    public static final FontLoader ONE      = new FontLoader(1);
    public static final FontLoader TWO      = new FontLoader(2);
    public static final FontLoader THREE    = new FontLoader(3);
    public static final FontLoader FOUR     = new FontLoader(4);
    public static final FontLoader FIVE     = new FontLoader(5);
    public static final FontLoader SIX      = new FontLoader(6);

    /**
     * Only toString reads this value in the code here, and only 21 gets special text; the shared
     * constants ONE to SIX carry 1 to 6.
     */
    public final int mode;

    public FontLoader(int mode) {
        this.mode = mode;
    }

    /**
     * Sets mode 12 and attaches a deferred-component call handler, built around this object, to
     * the "flutter/deferredcomponent" channel on the given messenger.
     */
    public FontLoader(Messenger messenger) {
        this.mode = 12;
        DeferredComponentCallHandler handler = new DeferredComponentCallHandler(this);
        ChannelState channel = new ChannelState(1, messenger, CallCodec.INSTANCE, "flutter/deferredcomponent");
        channel.setHandler(handler);

        Injector loader = Injector.instance();
        // The getClass call acts as a null check, so a missing injector fails here with a
        // NullPointerException.
        loader.getClass();

        new HashMap<>();
    }

    @Override
    public String toString() {
        switch (mode) {
            case 21 -> { return "SharingStarted.Lazily"; }
            default -> { return super.toString(); }
        }
    }

    public static final float[] getFloatCache() {
        float[] cached = SharedArrays.floats;
        // Created on the first call and stored in SharedArrays.floats, so later calls get back
        // that same 91-element array.
        return cached != null ? cached : (SharedArrays.floats = new float[91]);
    }

    /**
     * Removes r from the ordered set in GlobalState.state without locking: each pass reads the
     * current set, builds a new one and retries when compareAndSet fails because the state changed
     * in between.
     */
    public static final void removeEntry(RegistryKey r) {
        AtomicState initial = GlobalState.state;
        AtomicState state;
        OrderedSet it;
        OrderedSet next;

        do {
            state = GlobalState.state;
            it = (OrderedSet) state.getValue();

            LinkMap links = it.links;
            Link link = (Link) links.get(r);

            // An absent key leaves the set unchanged, which also ends the loop because it equals
            // next.
            if (link == null) {
                next = it;
            } else {
                Object previous    = link.previous;
                Object following   = link.next;
                TrieNode root      = links.root;
                // A null key hashes as 0; when the trie root comes back unchanged the key was not
                // stored, so the size and links stay as they were.
                TrieNode newRoot   = root.remove(r != null ? r.hashCode() : 0, 0, r);
                if (root != newRoot) {
                    if (newRoot == null) {
                        links = LinkMap.EMPTY;
                    } else {
                        links = new LinkMap(newRoot, links.size - 1);
                    }
                }
                Object end         = Markers.END;

                // Markers.END marks both ends of the chain, and each real neighbour is relinked
                // around the removed entry. For example, removing B from A,B,C makes A point
                // forward to C and C point back to A.
                if (previous != end) {
                    Object found   = links.get(previous);
                    found.getClass();

                    Link previousLink = (Link) found;
                    links          = links.put(previous, new Link(previousLink.previous, following));
                }

                if (following != end) {
                    Object found   = links.get(following);
                    found.getClass();

                    Link followingLink = (Link) found;
                    links          = links.put(following, new Link(previous, followingLink.next));
                }

                // If the removed entry was first, its follower becomes first; the last element
                // stays unless the removed entry was last, in which case its predecessor becomes
                // last.
                Object first   = previous != end ? it.first : following;
                if (following != end) {
                    previous   = it.last;
                }
                next           = new OrderedSet(first, previous, links);
            }
        } while (it != next && !state.compareAndSet(it, next));
    }

    @Override
    public ValueFlow createFlow(ObservableState scope) {
        return new FlowBuilder(5, new SuspendBlock(scope, null, 26));
    }

    @Override
    public void applyLayer(UiNode self, long position, HitResults parentLayer, boolean isTouchEvent, boolean isHitTestBehind) {
        // Hit testing is left entirely to the node itself, with the same arguments.
        self.hitTest(position, parentLayer, isTouchEvent, isHitTestBehind);
    }

    @Override
    public Typeface getTypeface(int style, FontWeightValue fontWeight) {
        // A null family makes createTypeface use the platform default typeface for this weight and
        // style.
        return createTypeface(null, fontWeight, style);
    }

    /**
     * Walks the node and its delegate chains depth first and returns true as soon as any reached
     * PointerNode reports interceptsOutOfBounds.
     */
    @Override
    public boolean hasNodeCapability(TreeNode node) {
        NodeVector stack = null;
        while (true) {
            if (node == null) {
                return false;
            }
            if (node instanceof PointerNode) {
                if (((PointerNode) node).interceptsOutOfBounds()) return true;
            } else if ((node.kinds & 16) != 0 && node instanceof DelegatingTreeNode) {
                int count = 0;
                for (TreeNode child = ((DelegatingTreeNode) node).delegate; child != null; child = child.child) {
                    if ((child.kinds & 16) != 0) {
                        count++;
                        // A lone matching child is followed directly without the stack; once a
                        // second match appears, the pending first child and every later match are
                        // pushed instead.
                        if (count == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new NodeVector(new TreeNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(child);
                        }
                    }
                }
                // With exactly one match the loop moves on to that child; otherwise the next node
                // comes from NodeUtils.pop, and a null node returns false.
                if (count == 1) continue;
            }
            node = NodeUtils.pop(stack);
        }
    }

    @Override
    public Object createKeyFactory(String algorithm, Provider provider) {
        try {
            if (provider == null) {
                return KeyFactory.getInstance(algorithm);
            } else {
                return KeyFactory.getInstance(algorithm, provider);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    @Override
    public int getBufferSize() {
        return 16;
    }

    @Override
    public Typeface resolveFont(FontFamilyName family, FontWeightValue weight, int variations) {
        // The getClass call is a null check on family, whose value is otherwise unused; only the
        // weight picks the family name.
        family.getClass();
        String name;
        // Weights are bucketed by hundreds: 100 gives thin, 300 light, 400 regular, 500 medium and
        // 900 black, while buckets 6 and 7 (600 to 799) and buckets outside 0 to 10 fall back to
        // plain sans-serif.
        int bucket = weight.weight / 100;
        if (0 <= bucket && bucket < 2) {
            name = "sans-serif-thin";
        } else if (2 <= bucket && bucket < 4) {
            name = "sans-serif-light";
        } else if (4 == bucket) {
            name = "sans-serif";
        } else if (5 == bucket) {
            name = "sans-serif-medium";
        } else if (8 <= bucket && bucket < 11) {
            name = "sans-serif-black";
        } else {
            name = "sans-serif";
        }

        boolean hasName = name.length() != 0;
        Typeface result = null;
        if (hasName) {
            Typeface named = createTypeface(name, weight, variations);

            // Only keep the named typeface when the platform did not fall back to a default one
            if (!ObjectEquality.areEqual(named, Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(variations, weight)))
                    && !ObjectEquality.areEqual(named, createTypeface(null, weight, variations))) {
                result = named;
            }
        }

        // When no distinct named face was found, the generic sans-serif family is created with the
        // same weight and style.
        return result != null ? result : createTypeface("sans-serif", weight, variations);
    }

    public static Typeface createTypeface(String font, FontWeightValue fontWeight, int style) {
        // Plain style with normal weight and no family name short-circuits to Typeface.DEFAULT.
        if (style == 0 && ObjectEquality.areEqual(fontWeight, FontWeightValue.NORMAL)) {
            if (font == null || font.length() == 0) {
                return Typeface.DEFAULT;
            }
        }

        // Weight and style are folded into a single Android style constant; a named family goes
        // through Typeface.create, otherwise defaultFromStyle picks the platform face.
        int desiredStyle = TypefaceStyles.toAndroidStyle(style, fontWeight);
        if (font != null && font.length() != 0) {
            return Typeface.create(font, desiredStyle);
        }
        return Typeface.defaultFromStyle(desiredStyle);
    }

    @Override
    public long getOffsetFor(Holder holder, int position) {
            // holder.value must hold a LayoutResult, or the cast throws ClassCastException.
            return ((LayoutResult) holder.value).offsetAt(position);
    }

    @Override
    public Object cast(Object value) {
        // Only a cast: anything other than a PayloadItem throws ClassCastException, and null
        // passes through.
        return (PayloadItem) value;
    }

    public long computeScale(long srcSize, long dstSize) {
        // The smaller of the two ratios makes the source fit inside the destination with its
        // aspect kept. Example: 200 by 100 into 100 by 100 gives min(0.5, 1.0) = 0.5 on both axes.
        float scale = Math.min(SizeOps.width(dstSize) / SizeOps.width(srcSize), SizeOps.height(dstSize) / SizeOps.height(srcSize));
        return ScaleFactors.of(scale, scale);
    }

    @Override
    public Object createSet() {
        // LinkedHashSet keeps insertion order when iterating.
        return new LinkedHashSet<>();
    }

    @Override
    public boolean isReusable(UiNode self) {
        return true;
    }

    public List getServices(Executor executor) {
        // The returned list is immutable and holds exactly one component wrapping the executor.
        return Collections.singletonList(new ExecutorComponent(executor));
    }

    public List getEmptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Double-checked creation: the static field is read without a lock, then re-read under this
     * object's monitor, so a caller that waited reuses a holder created in the meantime.
     */
    public ContextHolder getSharedInstance(Context cx) {
        ContextHolder current = ContextHolder.instance;
        if (current == null) {
            ContextHolder created;
            synchronized(this) {
                created = ContextHolder.instance;
                if (created == null) {
                    // Built from the application context rather than cx itself, and requireNonNull
                    // fails at once if that context is null.
                    created = new ContextHolder(new ContextHolder(Objects.requireNonNull(cx.getApplicationContext())).base, 0);
                    ContextHolder.instance = created;
                }
            }
            return created;
        }

        return current;
    }

    /**
     * Throws e unchanged while the compiler treats it as unchecked; it never returns, so callers
     * write throw only to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Synchronized with setEndpoint on this object. It fails with SdkException(1) if a client
     * already exists and SdkException(0) for an empty key, and a null key fails at getClass.
     */
    public synchronized void initialize(Application app, String apiKey) {
        apiKey.getClass();
        if (SdkClient.instance != null) {
            throw new SdkException(1);
        }

        if (apiKey.length() == 0) {
            throw new SdkException(0);
        }

        FlutterBridge bridge = new FlutterBridge(Objects.requireNonNull(app.getApplicationContext()), apiKey);

        String instanceId = UUID.randomUUID().toString();
        instanceId.getClass();

        Container container = (Container) bridge.secondary;

        Context appContext = app.getApplicationContext();
        appContext.getClass();

        // The client keeps the key, a fresh random UUID as instance id and the application
        // context, and the key is mirrored into Config.apiKey.
        SdkClient.instance = new SdkClient(container, apiKey, instanceId, appContext);
        Config.apiKey = apiKey;

        ServiceScope scope = (ServiceScope) ((Container) bridge.secondary).owner.holder;

        EventClient client = (EventClient) scope.get(TypeRefs.of(EventClient.class), null, null);
        StartupEvent listener = new StartupEvent(app, apiKey);
        EventClient.register(listener);

        TaskDispatcher dispatcher = DispatcherPool.defaultDispatcher;
        // Registration is launched as a coroutine on the IO dispatcher instead of running inline;
        // the task's last argument is 0 here and 1 in setEndpoint.
        Coroutines.launch(Scopes.create(DispatcherConstants.io), null, new RegisterTask(client, listener, null, 0), 3);
    }

    /**
     * Requires an earlier initialize (SdkException(2) otherwise) and a non-empty value
     * (SdkException(0)); passing the current key does nothing.
     */
    public synchronized void setEndpoint(String newEndpoint) {
        newEndpoint.getClass();

        SdkClient instance = SdkClient.instance;
        if (instance == null) {
            throw new SdkException(2);
        }

        if (newEndpoint.length() == 0) {
            throw new SdkException(0);
        }

        if (ObjectEquality.areEqual((String) instance.key, newEndpoint)) {
            return;
        }

        // A new bridge is built from the stored context for the new key; only the key fields
        // change, and the container and instance id from initialize stay.
        FlutterBridge newContainer = new FlutterBridge((Context) instance.holder, newEndpoint);
        instance.key = newEndpoint;
        Config.apiKey = newEndpoint;

        EventClient client = (EventClient) ((ServiceScope) ((Container) newContainer.secondary).owner.holder).get(TypeRefs.of(EventClient.class), null, null);
        StartupEvent listener = new StartupEvent((Context) instance.holder, newEndpoint);
        EventClient.register(listener);

        TaskDispatcher dispatcher = DispatcherPool.defaultDispatcher;
        Coroutines.launch(Scopes.create(DispatcherConstants.io), null, new RegisterTask(client, listener, null, 1), 3);
    }

    public boolean isSupported(CharSequence name) {
        return false;
    }
}
