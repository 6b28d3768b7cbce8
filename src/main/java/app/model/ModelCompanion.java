package app.model;

/** The companion object that the models hold; no member of it is called. */
public final class ModelCompanion {
}
