// Stand-in name for the worker's future that ComposeSwitchFunction1's kind 3 (no app caller) cancels.
package app.pending

interface PendingFuture : java.util.concurrent.Future<Any?>
