package app.blockfilter;

public final class HistoryErrorHandler extends hg.i_2 implements gg.l_2 {
    public static final HistoryErrorHandler INSTANCE = new HistoryErrorHandler();

    public HistoryErrorHandler() {
        super(1);
    }

    @Override
    public Object b(Object obj) {
        Throwable error = (Throwable) obj;
        k3.f_2.e(error, "it");
        k3.f_2.e(error, "<this>");
        return wf.p_2.a;
    }
}
