package app.feed.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.sheet.BaseViewHolder;

/** In the category picker of a new feed, ticking a category selects it and tells the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CategoryListAdapterTest {
    @Test
    public void tickingARowSelectsItsCategory() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        CategoryListAdapter adapter = new CategoryListAdapter(context.getSharedPreferences("prefs", Context.MODE_PRIVATE));
        CategoryListItem news = new CategoryListItem(new CategoryEntity("News", 1, 5L, false), false);
        adapter.submitList(List.of(news));
        TestObserver<CategoryListItem> changes = adapter.selectionChanges.test();

        BaseViewHolder<CategoryListItem> holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        CategoryListAdapter.CategoryViewHolder row = (CategoryListAdapter.CategoryViewHolder) holder;
        assertEquals("News", row.checkBox.getText().toString());
        assertFalse(row.checkBox.isChecked());

        row.checkBox.performClick();

        assertTrue(news.selected);
        assertTrue(row.checkBox.isChecked());
        changes.assertValue(news);
    }
}
