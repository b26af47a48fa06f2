package app.belberia;

import gg.l_2;

import hg.i_2;

import k3.f_2;

import wf.p_2;

public final class SilentErrorHandler extends i_2 implements l_2 {
    public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

    public SilentErrorHandler() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        Throwable th = (Throwable) obj;
        f_2.e(th, "it");
        f_2.e(th, "<this>");
        return p_2.a;
    }
}
