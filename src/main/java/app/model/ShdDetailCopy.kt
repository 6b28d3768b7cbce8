package app.model

/** The data-class copy form Kotlin callers use on ShdDetail (LoadShdDetailJob: `copy(followed = …)`). */
fun ShdDetail.copy(followed: Boolean = this.followed, collected: Boolean = this.collected, comments: Int = this.comments): ShdDetail =
    ShdDetail.`copy$default`(this, followed, collected, comments, 0)
