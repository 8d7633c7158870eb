// Stand-in for Compose UI's LocalInputModeManager; without a provider the device is in touch mode.
package unnamed;

public final class Locals {
    /**
     * Without a provider this stub falls back to touch mode, while Compose's LocalInputModeManager
     * throws.
     */
    public static final CompositionLocalRef modeLocal = new CompositionLocalRef(() -> new LazyModeSource(new ModeValue(1)));
}
