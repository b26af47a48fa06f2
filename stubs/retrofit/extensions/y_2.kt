// Stand-in for retrofit2.Response under the first commit's renamed name retrofit.extensions.y_2 (Kotlin).
package retrofit.extensions

typealias y_2<T> = retrofit2.Response<T>
