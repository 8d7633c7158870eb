// Stand-in for Compose's AnnotatedString (text only), under this source's short name.
package unnamed;

public final class lg {
    public final String a;

    public lg(String text) {
        this.a = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof lg && ((lg) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
