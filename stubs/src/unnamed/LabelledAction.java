// Stand-in for a Compose semantics block: records the content description and the labelled click action.
package unnamed;

import java.util.Map;

import kotlin.Unit;

public final class LabelledAction implements UnaryFunction {
    public final String actionLabel;
    public final String stateLabel;
    public final String description;
    public final NullaryFunction action;

    public LabelledAction(ActionTarget target, String actionLabel, String stateLabel, String description,
                          NullaryFunction action, TaskScope scope, int kind) {
        this.actionLabel = actionLabel;
        this.stateLabel = stateLabel;
        this.description = description;
        this.action = action;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object properties) {
        Map<String, Object> map = (Map<String, Object>) properties;
        map.put("contentDescription", description);
        map.put("stateDescription", stateLabel);
        map.put("onClickLabel", actionLabel);
        map.put("onClick", action);
        return Unit.INSTANCE;
    }
}
