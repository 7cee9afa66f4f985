// Stand-in names read by app.chat.preview.MultiActionTask's library kinds (R8-merged Compose, WorkManager,
// RTMP and billing internals that no app caller constructs): only the members those branches read.
// P0.a_2 is java.util.concurrent.atomic.AtomicInteger (read with get()).
package P0

typealias a_2 = java.util.concurrent.atomic.AtomicInteger
