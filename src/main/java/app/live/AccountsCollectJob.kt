/*
 * Passes each account list that the destination store emits to the kind-0 branch of
 * AccountsSyncCollector.
 */
package app.live

import kotlinx.coroutines.CoroutineScope

class AccountsCollectJob(private val viewModel: LiveViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.destinationStore.accounts.collect(AccountsSyncCollector(0, viewModel))
    }
}
