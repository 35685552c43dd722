package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] again after a failure for as long as [policy] allows it. */
class RetryingFlow(
    val source: Flow<Any?>,
    val policy: suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var attempt = 0L
        while (true) {
            // A null result means collection finished normally and ends the loop.
            val cause = FlowCatch.catchImpl(source, collector) ?: return
            // attempt is 0 for the first failure and rises by one per retry. When policy returns
            // false, the cause is rethrown.
            if (!policy(collector, cause, attempt)) {
                throw cause
            }
            attempt++
        }
    }
}
