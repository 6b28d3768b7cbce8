/*
 * Base for lazily produced iterators: subclasses implement computeNext, which stores a value in
 * nextValue and sets state to Ready, or sets it to Done. hasNext runs computeNext only while state
 * is NotReady, and next returns the cached value and resets the state so the following hasNext
 * computes again.
 */
package app.util.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class PeekingIterator implements Iterator, KMappedMarker {
    public Object nextValue;
    public StepState state = StepState.NotReady;

    @Override
    public final boolean hasNext() {
        boolean result = true;
        // Marking Failed before computeNext means a computeNext that throws or leaves the state
        // unchanged makes this call return false and later calls throw.
        if (this.state != StepState.Failed) {
            // The ordinals follow StepState's declaration order: 0 is Ready, 2 is Done, and
            // NotReady falls to the default branch.
            switch (this.state.ordinal()) {
                case 0:
                    result = true;
                    break;
                case 2:
                    result = false;
                    break;
                default:
                    this.state = StepState.Failed;
                    computeNext();
                    if (this.state != StepState.Ready) {
                        result = false;
                        break;
                    }
                    break;
            }
            return result;
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to NotReady makes the following hasNext compute a fresh value.
            this.state = StepState.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    public abstract void computeNext();

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
