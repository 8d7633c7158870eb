// Stand-in for the Compose text field's preferred cursor column holder, under this source's short name.
package unnamed;

public final class qv2 {
    public Object a;
}
