// Stand-in name: Compose UI's Shape under the minified name (c1.L_2) the surface lambdas of
// app.chat.preview declare it as.
package c1

typealias L_2 = androidx.compose.ui.graphics.Shape
