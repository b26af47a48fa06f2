// Stand-in for kotlin.lazy under the first commit's renamed name extensions.buildLazy.
package extensions

fun <T> buildLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
