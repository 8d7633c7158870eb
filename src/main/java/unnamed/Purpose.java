package unnamed;

import java.io.Serializable;

/** What a checkout is opened for: saving a card or paying with one. */
public interface Purpose extends Serializable {
}
