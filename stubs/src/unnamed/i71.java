// Stand-in for Compose's platform key mapping object, under this source's short name.
package unnamed;

public final class i71 {
    public static final i71 a = new i71();
    public Object payload;
}
