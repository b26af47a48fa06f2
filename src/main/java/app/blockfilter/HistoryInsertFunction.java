package app.blockfilter;

import com.dradedex.mrga.store.entities.HistoryEntity;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class HistoryInsertFunction implements af.j_2 {
    public final String url;
    public final String title;
    public final Date currentTime;
    public final HistoryEntity.VisitType type;
    public final HistoryRepository repository;

    public HistoryInsertFunction(String url, String title, Date currentTime, HistoryEntity.VisitType type,
            HistoryRepository repository) {
        this.url = url;
        this.title = title;
        this.currentTime = currentTime;
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object apply_2(Object o) {
        String url = this.url;
        String title = this.title;
        Date currentTime = this.currentTime;
        HistoryEntity.VisitType type = this.type;
        HistoryRepository repository = this.repository;
        List list = (List) o;
        k3.f_2.e(url, "$url");
        k3.f_2.e(title, "$title");
        k3.f_2.e(currentTime, "$currentTime");
        k3.f_2.e(type, "$type");
        k3.f_2.e(repository, "this$0");
        k3.f_2.e(list, "it");
        ve.a_2 result;
        // A first visit creates a new entry; otherwise the existing entry gets a new visit time and count.
        if (list.isEmpty()) {
            HistoryEntity entity = new HistoryEntity(0L, url, title, currentTime, currentTime, 1, type);
            ve.r_2 insertSingle = repository.historyDao.insertSingle(entity);
            Objects.requireNonNull(insertSingle);
            result = new ff.c_2<>(insertSingle);
        } else {
            HistoryEntity existing = (HistoryEntity) xf.k_2.G(list);
            int visitCount = existing.visitCount + 1;
            long id = existing.id;
            String link = existing.link;
            String entryTitle = existing.title;
            Date firstVisitedAt = existing.firstVisitedAt;
            HistoryEntity.VisitType entryType = existing.type;
            k3.f_2.e(link, "link");
            k3.f_2.e(entryTitle, "title");
            k3.f_2.e(entryType, "type");
            HistoryEntity updated = new HistoryEntity(id, link, entryTitle, firstVisitedAt, currentTime, visitCount,
                    entryType);
            result = repository.historyDao.insertCompletable(updated);
        }
        return result;
    }
}
