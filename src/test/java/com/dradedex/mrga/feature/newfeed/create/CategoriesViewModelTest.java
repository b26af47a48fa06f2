package com.dradedex.mrga.feature.newfeed.create;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.feed.create.CategoryListItem;

/** A new feed can be saved once at least one of the listed categories is selected for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CategoriesViewModelTest {
    private final RssDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase.class)
            .allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void savingIsEnabledOnceACategoryIsSelected() {
        CategoriesViewModel viewModel = new CategoriesViewModel(db.categoryDao(), db.categoryDao2(), db.feedCategoryMappingDao());
        CategoryListItem news = new CategoryListItem(new CategoryEntity("News", 1, 1L, false), false);
        viewModel.categories = List.of(news, new CategoryListItem(new CategoryEntity("Tech", 2, 2L, false), false));

        viewModel.updateSaveEnabled();
        assertFalse(viewModel.viewState.getValue().isSaveEnabled);

        news.selected = true;
        viewModel.updateSaveEnabled();
        assertTrue(viewModel.viewState.getValue().isSaveEnabled);
    }
}
