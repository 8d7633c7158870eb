// Stand-in for the Flutter embedding's SettingsChannel.SentConfiguration: one settings message awaiting its reply.
package unnamed;

public final class SentConfiguration {
    public final int generation;

    public SentConfiguration(int generation) {
        this.generation = generation;
    }
}
