// Stand-in for androidx.fragment.app.Fragment under the first commit's renamed name androidx.fragment.app.n_2
// (Kotlin).
package androidx.fragment.app

typealias n_2 = Fragment
