package geometry;

/** One end of a pair of anchors that a ConfigParser of type 19 is built from. */
public final class Anchor {
}
