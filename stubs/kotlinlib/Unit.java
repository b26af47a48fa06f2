// Stand-in for kotlin.Unit under the first commit's renamed name kotlinlib.Unit: INSTANCE = Unit.INSTANCE (values stay kotlin.Unit).
package kotlinlib;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
