/*
 * Opens a screen for a blocked article passed in as a NorreLorEntity, with the screen chosen by
 * the type fixed at construction. Type 0 starts SingleFeedActivity for the article's feed. Any
 * other type asks the activity's link manager factory for an intent to the article's link.
 */
package app.norrelor;

import android.app.Activity;
import android.content.Intent;

import com.dradedex.mrga.feature.norrelor.NorreLorActivity;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;

import app.di.ActivityFragmentFactory;
import entity.NorreLorEntity;
import links.LinkManagerFactory;

public final class BlockedArticleConsumer implements io.reactivex.rxjava3.functions.Consumer {
    // 0 opens the feed of the blocked article, any other value opens the article link
    public final int type;
    public final NorreLorActivity activity;

    public BlockedArticleConsumer(NorreLorActivity norreLorActivity, int type) {
        this.type = type;
        this.activity = norreLorActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Activity activity = this.activity;
                // The cast throws ClassCastException for anything other than a NorreLorEntity, so
                // only entities may be pushed to this consumer.
                NorreLorEntity norreLorEntity = (NorreLorEntity) obj;
                long feedId = norreLorEntity.feedId;
                Intent intent = new Intent(activity, (Class<?>) SingleFeedActivity.class);
                // The id goes in as a long extra under FEED_ID, so the receiving screen must read
                // it as a long.
                intent.putExtra("FEED_ID", feedId);
                activity.startActivity(intent);
                return;
            default:
                NorreLorActivity norreLorActivity = this.activity;
                NorreLorEntity norreLorEntity2 = (NorreLorEntity) obj;
                LinkManagerFactory linkManagerFactory = norreLorActivity.linkManagerFactory;
                String link = norreLorEntity2.link;
                // The activity's linkManagerFactory is cast to ActivityFragmentFactory, so it must
                // be that type. The article title is passed to buildIntent along with the link.
                norreLorActivity.startActivity(((ActivityFragmentFactory) linkManagerFactory).createFragment(norreLorActivity, link).buildIntent(norreLorEntity2.title));
                return;
        }
    }
}
