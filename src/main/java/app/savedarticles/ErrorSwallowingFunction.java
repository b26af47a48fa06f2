package app.savedarticles;

public final class ErrorSwallowingFunction extends hg.i_2 implements gg.l_2 {
    public static final ErrorSwallowingFunction INSTANCE = new ErrorSwallowingFunction();

    public ErrorSwallowingFunction() {
        super(1);
    }

    // The error is ignored.
    @Override
    public Object b(Object error) {
        return wf.p_2.a;
    }
}
