// Stand-in for androidx.room.Room under the first commit's renamed name i1.c0_2: a = databaseBuilder (its builder
// as the stand-in i1.d0_2.a_2).
package i1;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class c0_2 {
    private c0_2() {
    }

    public static <T extends RoomDatabase> d0_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new d0_2.a_2<>(Room.databaseBuilder(context, klass, name));
    }
}
