package app.blockfilter;

import app.db.EntityInserter;

import com.dradedex.mrga.store.entities.TagEntity;

import entity.ArticleTagMappingEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access object for the tags of saved articles (table `savedarticletagmappings`).
 */
public abstract class ArticleTagMappingDao extends EntityInserter<ArticleTagMappingEntity> {

    public ArticleTagMappingDao() {
        super(1);
    }

    public abstract Flowable<List<TagEntity>> getTagsForLink(String link);

    public abstract void deleteByLink(String link);

    public abstract Object deleteByLinkSuspend(String link, Continuation<? super Unit> continuation);

    public abstract Completable deleteByTagIdAsync(long tagId);

    public abstract int countUnmapped();

    public abstract Flowable<Integer> observeUnmappedCount();

    /** Replaces the tags of a saved article with the given ones (the caller runs it in a transaction). */
    public void replaceTagsForLink(String link, List<ArticleTagMappingEntity> tagMappings) {
        deleteByLink(link);
        insertAll(tagMappings.toArray(new ArticleTagMappingEntity[0]));
    }

    /** The number of saved articles that carry the tag. */
    public abstract int getArticleCount(long tagId);

    /** Removes the tag from every saved article. */
    public ve.a_2 deleteByTagId(long tagId) {
        return new ve.a_2(deleteByTagIdAsync(tagId));
    }

    /** Replaces the tags of the saved article {@code link}. */
    public void replaceTags(String link, List<ArticleTagMappingEntity> tagMappings) {
        replaceTagsForLink(link, tagMappings);
    }

    /** How many saved articles carry no tag (the name the Saved tab calls). */
    public Flowable<Integer> o() {
        return observeUnmappedCount();
    }
}
