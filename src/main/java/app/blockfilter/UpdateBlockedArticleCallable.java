package app.blockfilter;

import java.util.concurrent.Callable;

import entity.NorreLorEntity;

public class UpdateBlockedArticleCallable implements Callable<Void> {

    public final BlockedArticleDao owner;

    public final NorreLorEntity article;

    public UpdateBlockedArticleCallable(BlockedArticleDao owner, NorreLorEntity article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public Void call() {
        this.owner.database.a();
        this.owner.database.h();
        try {
            this.owner.updateAdapter.e(this.article);
            this.owner.database.m();
            return null;
        } finally {
            this.owner.database.i();
        }
    }
}
