// Stand-in for the Compose text field's pending dead-key accent.
package unnamed;

public final class DeadKeyCombiner {
    public Integer deadKeyCode;
}
