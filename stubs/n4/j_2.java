// Stand-in for com.github.chrisbanes.photoview.PhotoView under the first commit's renamed name n4.j_2 (on the
// stand-in PhotoView in stubs).
package n4;

import android.content.Context;

import com.github.chrisbanes.photoview.PhotoView;

public class j_2 extends PhotoView {
    public j_2(Context context) {
        super(context);
    }
}
