/*
 * Sets the scope's flag to true unless the mode read from modeLocal for this node has code 1.
 */
package unnamed;

public final class FlagStateWriter extends NodeBase implements LocalConsumer, PropertyNode {

    @Override
    public final void applyProperties(PropertyScope writer) {
        writer.setFlag(!(((ModeValue) ((LazyModeSource) (ModeSource) LocalAccess.currentValue(this, Locals.modeLocal)).mode.getValue()).code == 1));
    }
}
