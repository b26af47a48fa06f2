package sqlite

/** The renamed name of androidx.sqlite's database (libmap: `sqlite.SqlDatabase` = SupportSQLiteDatabase). */
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
