/*
 * A thunk that tests a ScrollPosition: case 0 reports whether the offset is above zero, and any
 * other case reports whether the offset is still below maxOffset, so one class serves both checks.
 */
package unnamed;

public final class ComparisonPredicate extends LambdaBase implements Thunk {
    public final ScrollPosition state;

    @Override
    public final Object compute() {
        switch (this.caseIndex) {
            case 0:
                return this.state.offset.getFloat() > 0.0F;
            default:
                ScrollPosition state = this.state;
                return state.offset.getFloat() < state.maxOffset.getFloat();
        }
    }

    public ComparisonPredicate(ScrollPosition state, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.state = state;
    }

    public final int caseIndex;
}
