package app.blockfilter;

import java.util.Iterator;
import java.util.List;

import app.store.EntityInserter;
import entity.NorreLorEntity;

public abstract class BlockedArticleBaseDao extends EntityInserter<NorreLorEntity> {

    public BlockedArticleBaseDao() {
        super(1);
    }

    public abstract Object count(yf.d_2<? super Integer> $completion);

    public abstract void deleteByLinks(List<String> links);

    public void deleteByLinksChunked(List<String> links) {
        k3.f_2.e(links, "links");
        Iterator iterator;
        // deletes in chunks of 998 links per statement
        for (iterator = xf.k_2.E(links, 998).iterator(); iterator.hasNext(); this.deleteByLinks((List) iterator.next())) {
        }

    }

    public abstract Object deleteOldest(int howMany, yf.d_2<? super wf.p_2> $completion);

    public abstract ve.e_2<List<NorreLorEntity>> observeAll();

    public abstract void insertOrReplace(NorreLorEntity... items);

    public abstract Object deleteAll(yf.d_2<? super wf.p_2> $completion);
}
