// Stand-in name: material3's SnackbarHostState under the minified name (C0.P2_2) that
// ChatPreviewLambda's kind 0 (a SnackbarHost's restart lambda) takes, as ReadyStatusCheck reads it.
package C0

typealias P2_2 = androidx.compose.material3.SnackbarHostState
