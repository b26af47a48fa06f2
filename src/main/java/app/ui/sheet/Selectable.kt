package app.ui.sheet

/** An item of a list that the user can select (the widget configuration's feeds and categories). */
interface Selectable {
    val isSelected: Boolean
}
