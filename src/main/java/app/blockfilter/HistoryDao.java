package app.blockfilter;

import base.EntityInserter;

import com.dradedex.mrga.store.entities.HistoryEntity;

import java.util.List;

public abstract class HistoryDao extends EntityInserter {
    public HistoryDao() {
        super(1);
    }

    public abstract ve.r_2<List<HistoryEntity>> observeHistoryEntries(String url,
            HistoryEntity.VisitType type);
}
