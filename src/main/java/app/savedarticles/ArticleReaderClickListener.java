/*
 * Handles two kinds of click on the saved-article reader screen, and the action number given at
 * construction picks which one. Action 0 pauses the audio player attached to the reader's player
 * control view. Every other value opens TagsActivity for the current article and passes the ids of
 * its present tags so they start out selected.
 */
package app.savedarticles;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;

import java.util.ArrayList;

import com.google.android.exoplayer2.Player;

public final class ArticleReaderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 pauses playback and anything else opens the tag editor.
     * ArticleReaderConsumer builds this listener with 0 for the pause button and with 1 for the
     * trailing tag chip.
     */
    public final int action;
    public final SavedArticleReaderActivity activity;

    public ArticleReaderClickListener(SavedArticleReaderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                androidx.appcompat.app.AppCompatActivity activity = this.activity;
                Player player = ((PlayerControlView) activity.findViewById(R.id.pcSavedAudioPlayer)).getPlayer();
                // If no player is attached yet, the click does nothing.
                if (player != null) {
                    player.pause();
                }
                return;
            }
            default: {
                SavedArticleReaderActivity activity = this.activity;
                Object tags = activity.getViewModel().tagsRelay.getValue();
                Iterable iterable = (Iterable) tags;
                ArrayList<Long> tagIds = new ArrayList<>(xf.g_2.A(iterable, 10));
                for (TagEntity tagEntity : (Iterable<TagEntity>) iterable) {
                    tagIds.add(Long.valueOf(tagEntity.id));
                }
                String link = activity.link;
                // If the link is unset, the click ends with an exception before any intent is
                // built.
                if (link == null) {
                    k3.f_2.o("link");
                    throw null;
                }
                Intent intent = new Intent(activity, TagsActivity.class);
                intent.putExtra("PRE_SELECTED_TAG_IDS", xf.k_2.U(tagIds));
                intent.putExtra("ARTICLE_LINK", link);
                intent.putExtra("NEW_ARTICLE", false);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
