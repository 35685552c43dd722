/*
 * Provides a FlowCollector whose secondary constructor picks one of two emit paths, stored as kind
 * 0 or 1. The four untyped fields are shared by both modes, and emit casts them back to whatever
 * the chosen constructor stored.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.flow.f_2
import r7.o_2
import r7.w_2
import s7.a_2

/**
 * Collector with two modes: kind 0 passes a value on only when its key differs from the
 * previous key; any other kind passes every value on within the given context.
 */
class ForwardingCollector : FlowCollector<Any?> {
    val kind: Int
    val source: Any?
    val state: Any?
    val next: Any?

    constructor(distinctFlow: f_2<Any?>, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        kind = 0
        source = distinctFlow
        state = previousKey
        next = downstream
    }

    /**
     * Kind 1 keeps the context in source, a_2.d(context) in state, and the downstream wrapped by
     * w_2 in next.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 1
        source = context
        state = a_2.d(context)
        next = w_2(downstream, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val distinctFlow = source as f_2<Any?>
                val key = distinctFlow.b(value)
                val previousKey = state as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // The value goes on when previous is o_2.a or when c(previous, key) returns false.
                if (previous === o_2.a || !distinctFlow.c(previous, key)) {
                    // The key is recorded before the downstream emit, so it stays recorded even if
                    // that emit throws.
                    previousKey.element = key
                    (next as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                o_2.a(source as CoroutineContext, value, state, next as suspend (Any?) -> Unit)
            }
        }
    }
}
