// Stand-in for the Compose text field's pending dead-key accent, under this source's short name.
package unnamed;

public final class j90 {
    public Integer a;
}
