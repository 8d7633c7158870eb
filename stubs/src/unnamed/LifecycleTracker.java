// Stand-in for AndroidX Lifecycle's LifecycleRegistry: holds the current state and tells its observers of each step.
package unnamed;

import java.util.ArrayList;

public class LifecycleTracker {
    /** Told of each state reached; up is false when the lifecycle moves down. */
    public interface Observer {
        void onMoved(LifecycleState state, boolean up);
    }

    public LifecycleState state = LifecycleState.INITIALIZED;
    public final ArrayList<Observer> observers = new ArrayList<>();

    public LifecycleState getCurrentState() {
        return state;
    }

    public void addObserver(Observer observer) {
        // Adding the same observer a second time lists it twice here, while LifecycleRegistry
        // ignores the second add.
        observers.add(observer);
        // A late observer is brought up through the states already reached.
        for (int i = LifecycleState.CREATED.ordinal(); i <= state.ordinal() && observers.contains(observer); i++) {
            observer.onMoved(LifecycleState.values()[i], true);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void moveTo(LifecycleState target) {
        // A move down from INITIALIZED goes straight to DESTROYED here, while LifecycleRegistry
        // throws IllegalStateException for that move.
        while (state != target && state != LifecycleState.DESTROYED) {
            boolean up = target.compareTo(state) > 0;
            state = up ? LifecycleState.values()[state.ordinal() + 1]
                    : state == LifecycleState.CREATED ? LifecycleState.DESTROYED : LifecycleState.values()[state.ordinal() - 1];
            for (Observer observer : new ArrayList<>(observers)) {
                observer.onMoved(state, up);
            }
        }
    }
}
