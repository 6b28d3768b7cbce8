/*
 * States of PeekingIterator, whose switch depends on this declaration order.
 */
package app.util.collect;

public enum StepState {
    Ready,
    NotReady,
    Done,
    Failed;
}
