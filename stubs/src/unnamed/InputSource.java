// Stand-in for Okio's Source under this source's name (an okio.Source).
package unnamed;

public interface InputSource extends okio.Source {
}
