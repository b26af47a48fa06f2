// Stand-in for kotlin.Unit under the first commit's renamed name core.Unit: INSTANCE = Unit.INSTANCE (values stay kotlin.Unit).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
