package app.blockfilter;

public final class HistoryCompletionHandler extends hg.i_2 implements gg.a_2 {
    public static final HistoryCompletionHandler INSTANCE = new HistoryCompletionHandler();

    public HistoryCompletionHandler() {
        super(0);
    }

    @Override
    public Object d() {
        // do nothing
        return wf.p_2.a;
    }
}
