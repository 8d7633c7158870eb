// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory: adds a Job when the context has none.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class Scopes {
    // The dependency container's root scope qualifier.
    public static final NamedQualifier root = new NamedQualifier("_root_");

    public static TaskScope create(CoroutineContext context) {
        return new TaskScope(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }
}
