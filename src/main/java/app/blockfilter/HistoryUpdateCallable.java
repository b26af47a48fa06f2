package app.blockfilter;

import java.util.concurrent.Callable;

import app.dispatch.AppDatabase;
import com.dradedex.mrga.store.entities.HistoryEntity;

public class HistoryUpdateCallable implements Callable {
    public final HistoryDao2 owner;
    public final HistoryEntity history;

    public HistoryUpdateCallable(HistoryDao2 historyDao2Impl, HistoryEntity historyEntity) {
        this.owner = historyDao2Impl;
        this.history = historyEntity;
    }

    @Override
    public Object call() {
        AppDatabase appDatabase = this.owner.database;
        appDatabase.assertNotMainThread();
        appDatabase.beginTransaction();
        try {
            this.owner.updateAdapter.handle(this.history);
            this.owner.database.setTransactionSuccessful();
        } finally {
            this.owner.database.endTransaction();
        }
        return null;
    }
}
