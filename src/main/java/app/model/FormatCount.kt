package app.model

/** The count in the short form the lists show (JsonModelParser.formatCount), as FeedAdapter2 calls it. */
fun Int.formatCount(): String = JsonModelParser.formatCount(this)
