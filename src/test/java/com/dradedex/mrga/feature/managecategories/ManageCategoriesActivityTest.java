package com.dradedex.mrga.feature.managecategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.newfeed.create.CategoriesActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.feed.create.FeedResult;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import touch.DragItemCallback;

/**
 * Categories are reordered by dragging and the order is saved; a category that a feed is subscribed to is
 * deleted after a confirmation, and that feed and one switched off in it, then in no category, with it, while a feed
 * also in another category stays; the list's closing tip can be dismissed.
 * A new category is created from the category picker, whose dialog won't save an empty name, and ticking it lets the
 * pick be saved; the picker says it is created, and that it already exists when the same name is added again.
 * A category ticked after one is added still counts: the feed is stored in both.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageCategoriesActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static List<String> storedNames() throws Exception {
        return Waits.io(() -> RssDatabase.instance.categoryDao().getAllCategories()).stream()
                .filter(category -> !category.isDeleted)
                .sorted((a, b) -> Integer.compare(a.sortOrder, b.sortOrder))
                .map(category -> category.name).collect(Collectors.toList());
    }

    private ManageCategoriesActivity openWithTwoCategories() throws Exception {
        Waits.io(() -> {
            RssDatabase db = RssDatabase.instance;
            long alpha = db.categoryDao().insert(new CategoryEntity("Alpha", 0, 0L, false));
            long beta = db.categoryDao().insert(new CategoryEntity("Beta", 1, 0L, false));
            long feed = db.categoryDao2().insert(new FeedEntity("http://127.0.0.1/b.xml", "B", "", "127.0.0.1", "",
                    false, false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            // a feed in Beta that is also in Alpha, switched off there
            long shared = db.categoryDao2().insert(new FeedEntity("http://127.0.0.1/ab.xml", "AB", "", "127.0.0.1", "",
                    false, false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(shared, beta, true, false));
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(shared, alpha, false, false));
            // a feed switched off in Beta, in no other category
            long off = db.categoryDao2().insert(new FeedEntity("http://127.0.0.1/c.xml", "C", "", "127.0.0.1", "",
                    false, false, false, 0L, 0L, SourceType.Blog, Collections.emptyList(), Collections.emptyList()));
            db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(off, beta, false, false));
            return db.feedCategoryMappingDao().insert(new FeedCategoryMappingEntity(feed, beta, true, false));
        });
        ManageCategoriesActivity activity = Robolectric.buildActivity(ManageCategoriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvManageCategories);
        Waits.until("the categories", () -> list.findViewHolderForAdapterPosition(1) != null);
        return activity;
    }

    @Test
    public void aDraggedOrderIsSaved() throws Exception {
        ManageCategoriesActivity activity = openWithTwoCategories();
        RecyclerView list = activity.findViewById(R.id.rvManageCategories);
        new DragItemCallback(activity.adapter).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        Waits.until("the new order shown", () -> activity.adapter.getCurrentList().get(0).name.equals("Beta"));
        assertTrue(activity.findViewById(R.id.btnSaveCategories).isShown());
        activity.findViewById(R.id.btnSaveCategories).performClick();
        Waits.until("the screen closed", activity::isFinishing);
        assertEquals(activity.getString(R.string.changes_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Beta", "Alpha"), storedNames());
    }

    @Test
    public void aCategoryWithFeedsIsDeletedAfterConfirmation() throws Exception {
        ManageCategoriesActivity activity = openWithTwoCategories();
        RecyclerView list = activity.findViewById(R.id.rvManageCategories);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        Waits.until("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getResources().getQuantityString(R.plurals.delete_category_confirm_msg, 2, "Beta", 2),
                String.valueOf(((TextView) confirmation.findViewById(android.R.id.message)).getText()));
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until("Beta deleted", () -> storedNames().equals(List.of("Alpha")));
        Waits.until("its feeds deleted with it, the feed also in Alpha kept", () -> Waits.io(() -> RssDatabase.instance
                .categoryDao2().getAll()).stream().map(feed -> feed.name).collect(Collectors.toList()).equals(List.of("AB")));
        Waits.until(() -> (android.view.View) activity.findViewById(R.id.iv_dismiss)).performClick(); // the tip below the list
        Waits.until("the tip gone", () -> activity.findViewById(R.id.iv_dismiss) == null);
    }

    @Test
    public void aNewCategoryIsCreatedButNotWithAnEmptyName() throws Exception {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        activity.findViewById(R.id.btnAddNewCategory).performClick();
        Waits.until("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.etCategoryName);
        assertFalse("OK with no name typed", dialog.findViewById(R.id.btnSaveCategory).isEnabled());
        name.setText("   ");
        assertFalse(dialog.findViewById(R.id.btnSaveCategory).isEnabled());
        name.setText("Sports");
        dialog.findViewById(R.id.btnSaveCategory).performClick();
        Waits.until("Sports stored", () -> storedNames().contains("Sports"));
        android.view.View screen = activity.getWindow().getDecorView();
        Waits.until("told it is created", () -> Waits.withText(screen, "Category created") != null);
        RecyclerView list = activity.findViewById(R.id.rvCategories);
        Waits.until("Sports listed", () -> Waits.withText(list, "Sports") != null);
        assertTrue(!dialog.isShowing());
        Waits.withText(list, "Sports").performClick(); // ticked: the pick can be saved
        Waits.until("save enabled", () -> activity.getViewModel().viewState.getValue().isSaveEnabled);
        Thread.sleep(450); // the add button takes one tap in 400 ms
        activity.findViewById(R.id.btnAddNewCategory).performClick(); // the same name again
        Waits.until("another dialog", () -> ShadowDialog.getLatestDialog() != dialog);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etCategoryName)).setText("Sports");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveCategory).performClick();
        Waits.until("told it exists", () -> Waits.withText(screen, "A category with this name already exists") != null);
        assertEquals(1, storedNames().stream().filter("Sports"::equals).count());
    }

    @Test
    public void aCategoryTickedAfterAnAddIsSavedWithIt() throws Exception {
        long local = Waits.io(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("Local", 0, 0L, false)));
        FeedResult feed = new FeedResult("http://127.0.0.1/t.xml", "Town", "127.0.0.1", "", "", false, SourceType.Blog,
                Collections.emptyList(), Collections.emptyList()); // as the add-feed screen hands it on
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class,
                new Intent().putExtra("FEED_RESULT", feed)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCategories);
        Waits.until("Local listed", () -> Waits.withText(list, "Local") != null);
        activity.findViewById(R.id.btnAddNewCategory).performClick();
        Waits.until("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etCategoryName)).setText("Harbour");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSaveCategory).performClick();
        Waits.until("Harbour listed", () -> Waits.withText(list, "Harbour") != null);
        Waits.withText(list, "Local").performClick(); // shown before the add
        Waits.withText(list, "Harbour").performClick();
        Waits.until("save enabled", () -> activity.findViewById(R.id.btnSave).isEnabled());
        activity.findViewById(R.id.btnSave).performClick();
        Waits.until("the screen closed", activity::isFinishing);
        long harbour = Waits.io(() -> RssDatabase.instance.categoryDao().getAllCategories()).stream()
                .filter(category -> category.name.equals("Harbour")).findFirst().get().id;
        long stored = Waits.io(() -> RssDatabase.instance.categoryDao2().getAll()).stream()
                .filter(entity -> entity.url.equals(feed.url)).findFirst().get().id;
        assertEquals(List.of(local, harbour), Waits.io(() -> RssDatabase.instance.feedCategoryMappingDao()
                .getByFeedId(stored)).stream().map(mapping -> mapping.categoryId).sorted().collect(Collectors.toList()));
    }
}
