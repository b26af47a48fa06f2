package refs;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Ref;

/**
 * The query value of the picked Google News language region, shared by the topic screen's
 * subscribers (set when the stored region is read, read when a topic or search term is picked).
 */
public final class QueryHolder {
    private static final Map<Ref.ObjectRef<?>, QueryHolder> SHARED = Collections.synchronizedMap(new WeakHashMap<>());

    public Object value;

    /** The holder that all subscribers handed the same reference share. */
    public static QueryHolder of(Ref.ObjectRef<?> ref) {
        synchronized (SHARED) {
            QueryHolder holder = SHARED.get(ref);
            if (holder == null) {
                holder = new QueryHolder();
                SHARED.put(ref, holder);
            }
            return holder;
        }
    }
}
