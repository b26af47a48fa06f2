package app.blockfilter;

import java.util.concurrent.Callable;

import app.dispatch.AppDatabase;
import com.dradedex.mrga.store.entities.HistoryEntity;

public class HistoryInsertCallable implements Callable {
    public final HistoryDao2 owner;
    public final HistoryEntity historyEntity;

    public HistoryInsertCallable(HistoryDao2 historyDao2Impl, HistoryEntity historyEntity) {
        this.owner = historyDao2Impl;
        this.historyEntity = historyEntity;
    }

    @Override
    public Object call() {
        AppDatabase appDatabase = this.owner.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            long id = this.owner.insertAdapter.insertAndReturnId(this.historyEntity);
            this.owner.database.setTransactionSuccessful();
            return id;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
