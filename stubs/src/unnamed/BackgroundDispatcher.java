// Stand-in for kotlinx.coroutines' Dispatchers.IO under this source's name.
package unnamed;

import kotlinx.coroutines.Dispatchers;

public final class BackgroundDispatcher extends TaskDispatcher {
    public static final BackgroundDispatcher instance = new BackgroundDispatcher();

    private BackgroundDispatcher() {
        super(Dispatchers.getIO());
    }
}
