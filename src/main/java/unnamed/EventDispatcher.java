/*
 * Encodes event records and, depending on the level configured for each record's origin, queues
 * them on a shared channel with a generated name and a timestamp. The constructor builds the
 * encoder, suppliers, channel and a coroutine scope. It then launches a DispatchTask bound to this
 * instance, so queued packets have a consumer from construction onward. resolve offers each packet
 * and reports through its result whether the packet was taken.
 */
package unnamed;

public final class EventDispatcher {
    public final EventTransport transport;

    public final RecordEncoder codec;

    public final LevelSettings settings;
    public final Producer nameSupplier;
    public final NullaryFunction valueSupplier;
    public final EventChannel eventChannel;

    public final TaskScope scope;
    /**
     * Static, so every dispatcher reads timestamps from the same source.
     */
    public static final TimestampSource timeSource = new TimestampSource();

    public static final CodedValue bufferPool = new CodedValue(8);

    public EventDispatcher(final EventTransport transport, final LevelSettings settings) {
        RecordEncoder why;
        why = new RecordEncoder();

        final TaskDispatcher emitter = DispatcherPool.defaultDispatcher;
        final BackgroundDispatcher dispatcher = BackgroundDispatcher.instance;
        final ProviderFactory ipAddressProvider = new ProviderFactory(10);
        // Bound reference to utcTimestamp on the shared source. resolve calls it once for each
        // queued packet.
        final BoundReference timestampAdapter = new BoundReference(0, timeSource,
                TimestampSource.class, "utcTimestamp", "utcTimestamp()Ljava/lang/String;", 0, 0,
                10
        );
        dispatcher.getClass();
        this.transport = transport;
        this.codec = why;
        this.settings = settings;
        this.nameSupplier = ipAddressProvider;
        this.valueSupplier = timestampAdapter;

        this.eventChannel = ChannelBuilder.build(64, 6, null);

        // A fresh job combined with the background dispatcher gives this instance its own scope
        // for the launched task.
        this.scope = Scopes.create(ContextOps.combine(JobFactory.create(), dispatcher));

        final Object sender = null;
        Coroutines.launch(scope, null, new DispatchTask(this, sender, 20), 3);
    }

    public final ResolveResult resolve(final EventRecord record, final RecordOptions modifier) {
        // Sits outside the try, so a null options argument throws to the caller instead of
        // returning the empty result.
        modifier.getClass();

        try {
            final int accepted;
            final EncodedEvent packet;

            codec.getClass();
            packet = RecordEncoder.encode(record, modifier);

            // Decide based on the current setting for this event's origin.
            final LevelSettings selector = this.settings;
            final int tag = record.origin;
            selector.getClass();
            if (tag == 0) {
                throw null;
            }
            // Only mapping values 1 and 2 pick a level. Any other value reaches NoBranchMatched,
            // which the catch turns into the empty result.
            switch (OriginMapping.table[Helpers.ordinal(tag)]) {
                case 1:
                    accepted = selector.primaryLevel;
                    break;
                case 2:
                    accepted = selector.secondaryLevel;
                    break;
                default:
                    throw new NoBranchMatched();
            }
            // Offer the packet to the channel; the supplied name is returned only when it was taken.
            switch (LevelMapping.table[Helpers.ordinal(accepted)]) {
                case 2: {
                    final String name = (String) nameSupplier.create();
                    // At this level the second flag is always true, whether or not the channel
                    // took the packet.
                    return new ResolveResult(

                            ((eventChannel.offer(new EventPacket(name, (String) valueSupplier.invoke(), packet)) instanceof SendFailure) ? null :

                                    name),
                            true);
                }
                case 3: {
                    final String name = (String) nameSupplier.create();
                    final Object queued = eventChannel.offer(new EventPacket(name, (String) valueSupplier.invoke(), packet));
                    final String message = (queued instanceof SendFailure) ? null : name;
                    // The flag is true only when the offer failed: a taken packet gives (name,
                    // false), and a refused one gives (null, true).
                    return new ResolveResult(message, !(message != null));
                }

                // At this level nothing is queued, although the record was still encoded above.
                case 1:
                    return ResolveResult.none;

                default:
                    throw new NoBranchMatched();
            }
        } catch (Throwable t) {
            // Any failure yields the empty result.
            return ResolveResult.none;
        }
    }
}
