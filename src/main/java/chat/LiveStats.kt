package chat

/**
 * The creator's rewards as kept on this device (billing.BillingStore): XP, completed LIVEs, promo
 * credits and whether today's daily reward is collected.
 */
data class LiveStats(
    val xp: Int = 0,
    val completedLives: Int = 0,
    val promoCredits: Int = 0,
    val dailyRewardCollected: Boolean = false,
) {
    // The same values under the names the reward jobs and the card's button read.
    val lives: Int get() = completedLives
    val promos: Int get() = promoCredits
    val dailyClaimed: Boolean get() = dailyRewardCollected
    val collectedToday: Boolean get() = dailyRewardCollected

    /** One level for every 1,000 XP, from level 1. */
    fun rank(): Int = xp / 1000 + 1

    fun levelLabel(): String = "Level " + rank()
}
