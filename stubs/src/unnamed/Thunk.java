// Stand-in for Kotlin's no-argument function type, under the name some callers use.
package unnamed;

public interface Thunk extends FunctionBase {
    Object compute();
}
