package app.norrelor

import com.dradedex.mrga.feature.norrelor.NorreLorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

class RemoveAllNorreLor(
        private val viewModel: NorreLorViewModel
) : suspend (CoroutineScope) -> Unit {

    /** As the confirmation dialog launches it (R8's form: the coroutine's continuation slot, not needed here). */
    constructor(viewModel: NorreLorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The given scope is ignored; this behaves the same as calling invoke() with no argument.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Moves the delete onto the IO dispatcher so the caller's thread isn't blocked.
        withContext(Dispatchers.IO) {
            RemoveAllBlockedWorker(viewModel).invoke()
        }
    }

}
