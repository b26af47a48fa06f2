// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle under the first commit's renamed name a0.j_2:
// g = bigText, f = setBuilder; b = the big content title that R8 left the caller to write, handed on when the
// notification is built.
package a0;

import android.os.Bundle;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public class j_2 extends NotificationCompat.BigTextStyle {
    public CharSequence b;

    public j_2 g(CharSequence cs) {
        bigText(cs);
        return this;
    }

    public void f(NotificationCompat.Builder builder) {
        setBuilder(builder);
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        if (b != null) {
            setBigContentTitle(b);
        }
        super.apply(builder);
    }

    @Override
    public void addCompatExtras(Bundle extras) {
        if (b != null) {
            setBigContentTitle(b);
        }
        super.addCompatExtras(extras);
    }
}
