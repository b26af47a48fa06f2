// Stand-in for dagger.hilt.android.internal.managers.FragmentComponentManager under the first commit's renamed
// name dagger.hilt.android.internal.managers.f_2: h = generatedComponent, b = findActivity; a_2 = its
// FragmentComponentBuilderEntryPoint.
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public Object h() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }

    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    }
}
