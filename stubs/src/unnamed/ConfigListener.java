// Stand-in for AndroidX Core's Consumer<Configuration> configuration listener.
package unnamed;

import android.content.res.Configuration;

public interface ConfigListener {
    void accept(Configuration configuration);
}
