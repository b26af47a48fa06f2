package app.blockfilter;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * What the hand-written DAO implementations share: binding arguments, running a query into rows, observing a
 * query, and running a write statement in a transaction (the same calls Room's generated code makes).
 */
final class DaoSupport {

    /** Reads the current row of a cursor. */
    interface RowReader<T> {
        T read(Cursor cursor);
    }

    private DaoSupport() {
    }

    /** "?,?,?" for an `in (...)` list of n values. */
    static String placeholders(int n) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
        return builder.toString();
    }

    /** The arguments with each collection argument spread into its values. */
    static List<Object> flatten(Object[] args) {
        List<Object> values = new ArrayList<>();
        for (Object arg : args) {
            if (arg instanceof Collection) {
                values.addAll((Collection<?>) arg);
            } else {
                values.add(arg);
            }
        }
        return values;
    }

    /** Replaces each `(?*)` of the SQL with the placeholders of the collection argument at that position. */
    static String expand(String sql, Object[] args) {
        StringBuilder out = new StringBuilder();
        int argIndex = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '?') {
                Object arg = argIndex < args.length ? args[argIndex] : null;
                argIndex++;
                if (i + 1 < sql.length() && sql.charAt(i + 1) == '*') {
                    out.append(placeholders(arg instanceof Collection ? ((Collection<?>) arg).size() : 1));
                    i++;
                    continue;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    static void bind(SupportSQLiteProgram program, List<Object> values) {
        int index = 1;
        for (Object value : values) {
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Boolean) {
                program.bindLong(index, ((Boolean) value) ? 1L : 0L);
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else {
                program.bindString(index, value.toString());
            }
            index++;
        }
    }

    static RoomSQLiteQuery query(String sql, Object... args) {
        List<Object> values = flatten(args);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(expand(sql, args), values.size());
        bind(query, values);
        return query;
    }

    static <T> List<T> list(RoomDatabase db, RowReader<T> reader, String sql, Object... args) {
        RoomSQLiteQuery query = query(sql, args);
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The first row, or null when there is none. */
    static <T> T first(RoomDatabase db, RowReader<T> reader, String sql, Object... args) {
        List<T> rows = list(db, reader, sql, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static final RowReader<Long> LONG = cursor -> cursor.isNull(0) ? 0L : cursor.getLong(0);
    static final RowReader<Integer> INT = cursor -> cursor.isNull(0) ? 0 : cursor.getInt(0);
    static final RowReader<String> STRING = cursor -> cursor.isNull(0) ? null : cursor.getString(0);
    static final RowReader<Boolean> BOOLEAN = cursor -> !cursor.isNull(0) && cursor.getInt(0) != 0;

    static long queryLong(RoomDatabase db, String sql, Object... args) {
        Long value = first(db, LONG, sql, args);
        return value == null ? 0L : value;
    }

    static <T> Flowable<List<T>> observeList(RoomDatabase db, String[] tables, RowReader<T> reader, String sql,
            Object... args) {
        return RxRoom.createFlowable(db, false, tables, (Callable<List<T>>) () -> list(db, reader, sql, args));
    }

    static <T> Flowable<T> observeFirst(RoomDatabase db, String[] tables, RowReader<T> reader, String sql,
            Object... args) {
        return RxRoom.createFlowable(db, false, tables, (Callable<T>) () -> first(db, reader, sql, args));
    }

    static <T> Single<List<T>> singleList(RoomDatabase db, RowReader<T> reader, String sql, Object... args) {
        return RxRoom.createSingle((Callable<List<T>>) () -> list(db, reader, sql, args));
    }

    static <T> Single<T> singleFirst(RoomDatabase db, RowReader<T> reader, String sql, Object... args) {
        return RxRoom.createSingle((Callable<T>) () -> first(db, reader, sql, args));
    }

    /** Runs a write statement in a transaction; returns the number of rows it changed. */
    static int write(RoomDatabase db, String sql, Object... args) {
        List<Object> values = flatten(args);
        SupportSQLiteStatement statement = db.compileStatement(expand(sql, args));
        bind(statement, values);
        db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    static int execute(RoomDatabase db, String sql, Object... args) {
        db.assertNotSuspendingTransaction();
        return write(db, sql, args);
    }

    static Completable completable(RoomDatabase db, String sql, Object... args) {
        return Completable.fromCallable(() -> write(db, sql, args));
    }

    static Single<Integer> single(RoomDatabase db, String sql, Object... args) {
        return Single.fromCallable(() -> write(db, sql, args));
    }

    /** Runs a write statement from a coroutine; completes with Unit. */
    static Object suspend(RoomDatabase db, Continuation<? super Unit> continuation, String sql, Object... args) {
        return CoroutinesRoom.execute(db, true, (Callable<Unit>) () -> {
            write(db, sql, args);
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Runs a write statement from a coroutine; completes with the number of changed rows. */
    static Object suspendCount(RoomDatabase db, Continuation<? super Integer> continuation, String sql,
            Object... args) {
        return CoroutinesRoom.execute(db, true, (Callable<Integer>) () -> write(db, sql, args), continuation);
    }
}
