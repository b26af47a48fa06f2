// Stand-in for androidx.appcompat.app.AppCompatActivity under the first commit's renamed name f.h_2 (Kotlin).
package f

typealias h_2 = androidx.appcompat.app.AppCompatActivity
