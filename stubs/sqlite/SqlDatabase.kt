// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the first commit's renamed name sqlite.SqlDatabase
// (Kotlin).
package sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
