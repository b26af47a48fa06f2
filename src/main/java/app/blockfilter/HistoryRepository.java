package app.blockfilter;

import com.dradedex.mrga.store.entities.HistoryEntity;

import java.util.Date;
import java.util.Objects;

public final class HistoryRepository {
    public final HistoryDao historyDao;

    public HistoryRepository(HistoryDao historyDao)
    {
        k3.f_2.e(historyDao, "historyDao");
        this.historyDao = historyDao;
    }

    public final ye.c_2 recordHistory(String url, String title, HistoryEntity.VisitType type)
    {
        k3.f_2.e(url, "url");
        k3.f_2.e(title, "title");
        k3.f_2.e(type, "type");
        Date currentTime = new Date(System.currentTimeMillis());
        ve.r_2 entries = historyDao.observeHistoryEntries(url, type);
        HistoryInsertFunction insertFunction = new HistoryInsertFunction(url, title, currentTime, type, this);
        Objects.requireNonNull(entries);
        return sf.d_2.a(new jf.g_2<>(entries, insertFunction)
                        .f(tf.a_2.c),
                HistoryErrorHandler.INSTANCE, HistoryCompletionHandler.INSTANCE);
    }
}
