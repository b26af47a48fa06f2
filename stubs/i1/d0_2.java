// Stand-in for androidx.room.RoomDatabase under the first commit's renamed name i1.d0_2: a_2 = its Builder,
// wrapped (a = addMigrations, b = build); j = requireMigration and k = allowDestructiveMigrationOnDowngrade,
// which R8 left the caller to write, are handed on by b
// (as fallbackToDestructiveMigration or, with migrations still required, its OnDowngrade form).
package i1;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

public final class d0_2 {
    private d0_2() {
    }

    public static final class a_2<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;
        public boolean j = true;
        public boolean k;

        a_2(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public a_2<T> a(Migration... migrations) {
            builder.addMigrations(migrations);
            return this;
        }

        public T b() {
            if (k) {
                if (j) {
                    builder.fallbackToDestructiveMigrationOnDowngrade();
                } else {
                    builder.fallbackToDestructiveMigration();
                }
            }
            return builder.build();
        }
    }
}
