package app.blockfilter;

import java.util.concurrent.Callable;

import entity.ArticleEntity;

public class ArticleWriteTask implements Callable {

    public final ArticleDaoImpl owner;
    public final ArticleEntity article;

    public ArticleWriteTask(ArticleDaoImpl owner, ArticleEntity article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public Object call() {
        i1.d0_2 database = owner.database;
        database.a();
        database.h();

        try {
            owner.articleOrIgnoreUpdateAdapter.e(article);
            owner.database.m();
        } finally {
            owner.database.i();
        }
        return null;
    }
}
