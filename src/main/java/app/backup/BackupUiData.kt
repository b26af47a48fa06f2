package app.backup

import androidx.annotation.DrawableRes

/** How a cloud storage is shown: its name, a description, its icon and its terms (HTML, or null). */
open class BackupUiData(
    val title: String,
    val subTitle: String,
    @DrawableRes val iconId: Int,
    val tAndCText: String?,
)
