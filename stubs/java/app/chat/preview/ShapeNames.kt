// Stand-in names ShapeSet (material3's Shapes, copied) is written over: CornerShape, foundation's
// CornerBasedShape; DefaultShapes (DefaultShapes.java), material3's ShapeDefaults. The State getter
// SlotContentLambda calls by its JVM name (getValue).
package app.chat.preview

typealias CornerShape = androidx.compose.foundation.shape.CornerBasedShape

/** State.value under its JVM getter's name. */
fun F0.Y0_2.getValue(): Any? = value
