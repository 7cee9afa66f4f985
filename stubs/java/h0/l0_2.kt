// Stand-in name: Compose foundation's PaddingValues under the minified name (h0.l0_2).
package h0

typealias l0_2 = androidx.compose.foundation.layout.PaddingValues
