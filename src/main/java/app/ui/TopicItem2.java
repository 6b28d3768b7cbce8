package app.ui;

import app.model.QzTopic;

/** 话题列表项 */
public final class TopicItem2 extends ListItemBase {
    public final QzTopic topic;

    /**
     * The topic passes through Intrinsics.checkNotNullParameter before it is stored.
     */
    public TopicItem2(QzTopic topic) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topic, "topic");
        this.topic = topic;
    }
}
