package sheet;

/** The bottom sheets of the app; a screen that hosts one implements {@link SheetListener}. */
public final class Sheet {
    private Sheet() {
    }

    /** Marks a screen that bottom sheets report back to. */
    public interface SheetListener {
    }
}
