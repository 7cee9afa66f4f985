/*
 * Holds eight named corner shapes for a theme, each defaulting to the matching DefaultShapes
 * value, with value equality and copy coming from the data class.
 */
package app.chat.preview

data class ShapeSet(
    val extraSmall: CornerShape = DefaultShapes.extraSmall,
    val small: CornerShape = DefaultShapes.small,
    val medium: CornerShape = DefaultShapes.medium,
    val large: CornerShape = DefaultShapes.large,
    val extraLarge: CornerShape = DefaultShapes.extraLarge,
    val largeIncreased: CornerShape = DefaultShapes.largeIncreased,
    val extralargeIncreased: CornerShape = DefaultShapes.extraLargeIncreased,
    val extraExtraLarge: CornerShape = DefaultShapes.extraExtraLarge,
) {
    /**
     * The text is labelled Shapes, and largeIncreased is listed before extraLarge, which differs
     * from the constructor order.
     */
    override fun toString(): String =
        "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large +
            ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge +
            ", extralargeIncreased=" + extralargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")"
}
