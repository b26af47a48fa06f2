// Stand-in for com.google.android.gms.tasks.OnFailureListener under the first commit's renamed name l7.b_2:
// a = onFailure.
package l7;

import com.google.android.gms.tasks.OnFailureListener;

public interface b_2 extends OnFailureListener {
    void a(Exception e);

    @Override
    default void onFailure(Exception e) {
        a(e);
    }
}
