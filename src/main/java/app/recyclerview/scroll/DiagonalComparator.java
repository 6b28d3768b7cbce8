/*
 * Sorts diagonals ascending by their old-list start x, through one shared instance that keeps no
 * state.
 */
package app.recyclerview.scroll;

import java.util.Comparator;

/** Orders diagonals by their old-list start. */
public final class DiagonalComparator implements Comparator<Diagonal> {
    public static final DiagonalComparator INSTANCE = new DiagonalComparator();

    @Override
    public int compare(Diagonal a, Diagonal b) {
        return a.x - b.x;
    }
}
