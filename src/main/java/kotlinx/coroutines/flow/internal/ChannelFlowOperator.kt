/*
 * Base for flow operators that wrap an upstream flow d and emit through the abstract m. Collecting
 * through b tries to run m in the collector's own coroutine when b equals OPTIONAL_CHANNEL.
 * Otherwise it falls back to ChannelFlow's channel path, and i feeds m's output into a
 * ProducerScope through a SendingCollector.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.b as newContextOf
import kotlinx.coroutines.flow.internal.a as withContextUndispatched
import kotlinx.coroutines.internal.b as threadContextOf

internal abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField val d: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Implemented by each operator to collect into [collector].
     */
    abstract suspend fun m(collector: FlowCollector<T>)

    final override suspend fun b(collector: FlowCollector<T>) {
        if (b == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newContextOf(a)
            // Merging a changes nothing in the current context, so m collects in place with no
            // context switch.
            if (newContext == collectContext) {
                return m(collector)
            }
            // With the same interceptor there is no dispatcher change. SendingCollector and
            // NopCollector are passed on as they are, and any other collector is wrapped together
            // with the original collectContext.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val undispatchedCollector =
                    if (collector is SendingCollector || collector is NopCollector)
                        collector
                    else UndispatchedContextCollector(collector, collectContext)
                return withContextUndispatched(
                    newContext,
                    undispatchedCollector,
                    threadContextOf(newContext)
                ) { m(it) }
            }
        }
        // Reached when b is not OPTIONAL_CHANNEL or when the interceptor differs.
        super.b(collector) // treat as a general operator
    }

    final override suspend fun i(scope: ProducerScope<T>) =
        m(SendingCollector(scope))

    final override fun toString(): String = "$d -> ${super.toString()}"
}
