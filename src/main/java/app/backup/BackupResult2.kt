/*
 * Sealed outcome of a backup step, carrying a message resource id.
 */
package app.backup

sealed class BackupResult2 {
    data class Success(val message:Int) : BackupResult2()
    data class Failure(val message: Int, val incorrectPassWordError:Boolean = false) : BackupResult2()
}
