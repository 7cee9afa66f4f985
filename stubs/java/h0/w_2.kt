// Stand-in name: Compose's ColumnScope under the minified name the decompiled Kotlin sections
// declare their receiver as (the runtime hands them the real one).
package h0

typealias w_2 = androidx.compose.foundation.layout.ColumnScope
