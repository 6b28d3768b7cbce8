package app.api;

/** Span with no styling: marks where an open blockquote began until BlockquoteTagHandler closes it. */
public final class BlockquoteMarker {
}
