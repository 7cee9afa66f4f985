// Stand-in name: Compose foundation's BorderStroke under the minified name (c0.I_2) the surface
// lambdas of app.chat.preview declare it as.
package c0

typealias I_2 = androidx.compose.foundation.BorderStroke
