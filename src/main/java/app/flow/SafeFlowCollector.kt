package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Passes values on and keeps any exception that the downstream collector throws. */
class SafeFlowCollector(val next: FlowCollector<Any?>, val state: Ref.ObjectRef<Throwable?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        try {
            next.emit(value)
        } catch (th: Throwable) {
            // Recorded before rethrowing so the caller can tell a downstream failure apart from an
            // upstream one.
            state.element = th
            throw th
        }
    }

}
