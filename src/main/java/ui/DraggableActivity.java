package ui;

/** Marks a screen that the user drags away to close: the app gives it the transparent ("Draggable") theme. */
public interface DraggableActivity {
}
