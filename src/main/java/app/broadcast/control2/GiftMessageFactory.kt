package app.broadcast.control2

/** The chat line for a provider chat item: its text, or for a gift, the gift and how many. */
object GiftMessageFactory {
    fun format(type: String, text: String, giftName: String, giftCount: Int): String =
        if (type == "gift") "sent $giftCount × ${giftName.ifBlank { "gift" }}" else text
}
