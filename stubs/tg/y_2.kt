// Stand-in for the flow class of kotlinx.coroutines.flow.onEach under the first commit's renamed name tg.y_2: the upstream flow with the action run on each value.
package tg

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class y_2<T>(upstream: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by upstream.onEach(action)
