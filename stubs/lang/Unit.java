// Stand-in for kotlin.Unit under the first commit's renamed name lang.Unit: INSTANCE = Unit.INSTANCE (values stay kotlin.Unit).
package lang;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
