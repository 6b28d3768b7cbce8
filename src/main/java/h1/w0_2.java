/*
 * Keeps x0_2 observers in the list inherited from android.database.Observable and forwards each
 * notification to every registered observer, from the last registered to the first.
 */
package h1;

import android.database.Observable;

/**
 * 保存 {@link x0_2} 观察者，并从后往前依次通知它们。
 */
public final class w0_2 extends Observable {

    /**
     * True once at least one observer has registered.
     */
    public final boolean a() { return !mObservers.isEmpty(); }

    public final void b() {
        // Walking backwards keeps the indices of observers not yet visited unchanged if the
        // current one unregisters during its callback.
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).a();
        }
    }

    public final void c(int first, int second) {
        // The method names do not line up: c forwards to d, d to b, e to c and f to e, with both
        // ints passed on unchanged.
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).d(first, second);
        }
    }

    public final void d(int first, int second) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).b(first, second);
        }
    }

    public final void e(int first, int second) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).c(first, second);
        }
    }

    public final void f(int first, int second) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).e(first, second);
        }
    }

    public final void g() {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            ((x0_2) mObservers.get(i)).f();
        }
    }
}
