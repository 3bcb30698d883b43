// Stand-ins for kotlinx.coroutines' flow builders and operators as compiled classes (outside code), written
// from their callers.
package flowadapters

import coroutines.Scope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import ui.DurationScale

/** flow(block). */
class BlockFlow(block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> by flow(block)

/** Kind 16, the only one called: reads the duration scale of the scope's context (1 when none). */
class ScopedAction(kind: Int, private val scope: Scope) : () -> Any? {
    override fun invoke(): Any? = scope.scopeContext()[DurationScale]?.scale ?: 1f
}

/** Kind 2, the only one called: upstream.dropWhile(predicate). */
class TransformedFlow(upstream: Flow<Any?>, kind: Int, predicate: suspend (Any?) -> Boolean) :
    Flow<Any?> by upstream.dropWhile(predicate)
