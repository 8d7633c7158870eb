// Stand-in for the Flutter embedding's key event reply: reads "handled" from the Dart side's reply.
package unnamed;

import org.json.JSONObject;

public final class ReplyAdapter implements ReplyHandler {
    public final Object target;

    public ReplyAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void reply(Object reply) {
        if (target instanceof ReplyHandler) {
            ((ReplyHandler) target).reply(reply);
            return;
        }
        boolean handled = reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled");
        ((KeyHandledCallback) target).onKeyHandled(handled);
    }
}
