/*
 * Suspends the caller for 250 ms without blocking its thread.
 */
package app.articles

import kotlinx.coroutines.delay

class ArticlesRefreshDelay {
    suspend operator fun invoke() {
        delay(250)
    }
}
