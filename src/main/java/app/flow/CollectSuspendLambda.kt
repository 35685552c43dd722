package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects [source] to its end and drops every value. */
class CollectSuspendLambda(val source: Flow<Any?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until source completes. An exception from source reaches the caller.
        source.collect()
    }

}
