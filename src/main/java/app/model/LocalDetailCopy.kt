package app.model

/** The data-class copy form Kotlin callers use on LocalDetail (ClickAction: `copy(related = …)`, FavoriteToggleJob3: `copy(collectCount = …, collected = …)`). */
fun LocalDetail.copy(related: List<FeedItem> = this.related, praiseCount: Int = this.praiseCount, collectCount: Int = this.collectCount,
    praised: Boolean = this.praised, collected: Boolean = this.collected): LocalDetail =
    LocalDetail.copy(this, ArrayList(related), praiseCount, collectCount, praised, collected, 0, 0)
