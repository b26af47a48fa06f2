package app.widget.configuration;

public final class ErrorIgnorer extends hg.i_2 implements gg.l_2 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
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
