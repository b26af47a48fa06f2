package com.dradedex.mrga.store.entities;

import java.util.Date;
import java.util.Objects;

/**
 * A visited page (table `history`): one row per link and kind of visit.
 */
public class HistoryEntity {

    /** What was visited. */
    public enum VisitType {
        Web(0),
        FeedArticle(1),
        SavedArticle(2);

        private final int code;

        VisitType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public long id;
    public final String link;
    public final String title;
    public final Date firstVisit;
    public final Date lastVisit;
    public final int visitCount;
    public final VisitType type;

    public HistoryEntity(long id, String link, String title, Date firstVisit, Date lastVisit, int visitCount,
            VisitType type) {
        this.id = id;
        this.link = link;
        this.title = title;
        this.firstVisit = firstVisit;
        this.lastVisit = lastVisit;
        this.visitCount = visitCount;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryEntity)) return false;
        HistoryEntity that = (HistoryEntity) o;
        return id == that.id && visitCount == that.visitCount && Objects.equals(link, that.link)
                && Objects.equals(title, that.title) && Objects.equals(firstVisit, that.firstVisit)
                && Objects.equals(lastVisit, that.lastVisit) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, link, title, firstVisit, lastVisit, visitCount, type);
    }

    @Override
    public String toString() {
        return "HistoryEntity(id=" + id + ", link=" + link + ", title=" + title + ", firstVisit=" + firstVisit
                + ", lastVisit=" + lastVisit + ", visitCount=" + visitCount + ", type=" + type + ")";
    }
}
