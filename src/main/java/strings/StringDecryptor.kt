package strings

/**
 * The app's string table for texts that the first commit holds only as keys (its string obfuscator left a
 * key where the text was). Each key that the code uses is listed with its text, worked out from its use:
 * the backup settings live in the app's default preferences ("com.dradedex.plenary_preferences"), the
 * backup password under "b_p" and the Wi-Fi-only flag under "b_w_o" (the keys RemoteBackupAgent reads);
 * the backup screen's labels for the days a cloud backup is kept and for the backup frequency options
 * ("1", "7", "30" days).
 */
object StringDecryptor {
    private const val DEFAULT_PREFERENCES = "com.dradedex.plenary_preferences"

    private val texts = mapOf(
        -1527846209110392624L to DEFAULT_PREFERENCES,
        -1527848360889007920L to DEFAULT_PREFERENCES,
        -1527847003679342384L to DEFAULT_PREFERENCES,
        -1527846372319149872L to "b_w_o",
        -1527847166888099632L to "b_p",
        -1527848524097765168L to "b_p",
        -1527847424586137392L to " days",
        -1527847450355941168L to "Never",
        -1527847763888553776L to "1",
        -1527847772478488368L to "Daily",
        -1527847798248292144L to "7",
        -1527847806838226736L to "Weekly",
        -1527847836902997808L to "Monthly",
    )

    /** The text of [key]; a key that isn't in the table is a programming error. */
    @JvmStatic
    fun decode(key: Long): String =
        texts[key] ?: throw IllegalArgumentException("No string for key $key")
}
