/*
 * Runs a collection and separates failures: a throwable that is the same object as the one kept in
 * downstream is rethrown, and any other is returned to the caller.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] into [collector]; returns the upstream failure, or null when it completes. */
object FlowCatch {
    suspend fun catchImpl(source: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        val downstream = Ref.ObjectRef<Throwable?>()
        try {
            source.collect(SafeFlowCollector(collector, downstream))
        } catch (e: Throwable) {
            // downstream.element starts null, so unless the wrapping collector stores a throwable
            // there, every failure is returned.
            if (e === downstream.element) throw e
            return e
        }
        return null
    }
}
