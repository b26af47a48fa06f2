/*
 * Zero-argument Kotlin function that only returns Unit.INSTANCE; the shared INSTANCE serves as a
 * no-op callback.
 */
package app.opml;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UnitSupplier extends Lambda implements Function0 {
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
