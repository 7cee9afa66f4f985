package app.dispatch

import kotlinx.coroutines.CoroutineScope

class SuspendResumer(
  val registry: ObserverRegistry,
) : suspend (CoroutineScope) -> Unit {

  /**
   * Suspends until the registry's awaitChanges returns. The scope is not used.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    registry.awaitChanges()
  }
}
