package app.api;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Element formatters handed to joinToString. */
public final class Formatters {
    /** A stored chat entry as "peer:unread", the form Notifications.parseIdMap reads back. */
    public static final Function1<Object, CharSequence> CHAT_ENTRY = entry -> ((Map.Entry) entry).getKey() + ":" + ((Map.Entry) entry).getValue();
}
