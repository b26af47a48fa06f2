package app.click;

/**
 * An owner that takes the clicks a {@link ClickDispatcher} is made for: the dispatcher hands it the other
 * object of its pair (the item or dialog clicked).
 */
public interface ClickTarget {
    void onClicked(Object clicked);
}
