// Stand-in for a one-shot event value held behind a lazy.
package unnamed;

public class SingleEvent {
}
