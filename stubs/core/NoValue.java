// Stand-in for kotlin.Unit under the first commit's renamed name core.NoValue: INSTANCE = Unit.INSTANCE (values stay kotlin.Unit).
package core;

import kotlin.Unit;

public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoValue() {
    }
}
