package app.tags;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.saveTagged;
import static app.saved.SavedScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.tag.TagsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.store.entities.TagEntity;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Picking a saved article's tags from the reader (a new one named in the picker's dialog); managing tags
 *  (create, delete; an empty name is refused). */
@RunWith(RobolectricTestRunner.class)
public class TagScreensTest {
    private static final String LINK = "http://127.0.0.1/tides";

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, String name) throws Exception {
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                TextView label = holder.itemView.findViewById(R.id.tvName);
                String text = label != null ? label.getText().toString() : holder.itemView.toString();
                if (label == null) {
                    android.widget.CompoundButton box = holder.itemView.findViewById(R.id.cbCategory);
                    text = box == null ? "" : box.getText().toString();
                }
                if (text.contains(name)) {
                    found[0] = holder;
                    return true;
                }
            }
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return false;
        });
        return found[0];
    }

    private static List<String> tagsOfArticle() throws Exception {
        return onDb(() -> {
            List<String> names = new ArrayList<>();
            for (TagEntity tag : db().articleTagMappingDao().getTagsForLink(LINK).blockingFirst()) names.add(tag.name);
            return names;
        });
    }

    @Test
    public void readerTagsPickedAreStoredForTheArticle() throws Exception {
        saveTagged(LINK, "Tide tables", "<p>High tide is at six.</p>", "Coast");
        SavedArticleReaderActivity reader = Robolectric.buildActivity(SavedArticleReaderActivity.class,
                SavedArticleReaderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LINK, -1)).setup().get();
        waitFor(() -> ((TextView) reader.findViewById(R.id.tvTitle)).getText().length() > 0);
        ((BottomAppBar) reader.findViewById(R.id.bottomAppBar)).getMenu().performIdentifierAction(R.id.action_tags, 0);
        Intent pick = shadowOf(reader).getNextStartedActivity();
        assertEquals(TagsActivity.class.getName(), pick.getComponent().getClassName());

        TagsActivity tags = Robolectric.buildActivity(TagsActivity.class, pick).setup().get();
        RecyclerView list = tags.findViewById(R.id.rvTags);
        tags.findViewById(R.id.btnAddNewCategory).performClick(); // a new tag, named in the dialog
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTagName)).setText("Weather");
        dialog.findViewById(R.id.btnSaveTag).performClick();
        row(list, "Weather").itemView.performClick();
        row(list, "Coast").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tags.findViewById(R.id.btnSave).performClick();
        waitFor(() -> {
            try {
                return tagsOfArticle().equals(List.of("Weather"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void manageTagsCreatesOnlyNamedTagsAndDeletesOne() throws Exception {
        ManageTagsActivity screen = Robolectric.buildActivity(ManageTagsActivity.class).setup().get();
        screen.findViewById(R.id.btnAddTag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etTagName);
        assertFalse(dialog.findViewById(R.id.btnSaveTag).isEnabled());
        name.setText("   ");
        assertFalse("a blank name is refused", dialog.findViewById(R.id.btnSaveTag).isEnabled());
        name.setText("Coast");
        assertTrue(dialog.findViewById(R.id.btnSaveTag).isEnabled());
        dialog.findViewById(R.id.btnSaveTag).performClick();
        waitFor(() -> count("Coast") == 1);

        RecyclerView list = screen.findViewById(R.id.rvManageTags);
        row(list, "Coast").itemView.findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> count("Coast") == 0);
    }

    private static int count(String name) {
        try {
            return onDb(() -> db().tagDao().countByName(name));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
