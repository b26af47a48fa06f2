package app.opml;

import functions.Function0;

import lambdas.FunctionLambda;

import core.Unit;

public final class UnitSupplier extends FunctionLambda implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
