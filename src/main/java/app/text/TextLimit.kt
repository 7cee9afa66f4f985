package app.text

/** [text] cut to at most [max] characters (ImageTextExtractor caps recognised text with it). */
fun limit(max: Int, text: String): String = if (text.length <= max) text else text.substring(0, max)
