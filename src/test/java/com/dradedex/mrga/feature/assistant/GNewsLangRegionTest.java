package com.dradedex.mrga.feature.assistant;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel;
import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Google News: the language regions to pick from, sorted by name, each with its query for the feed URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GNewsLangRegionTest {

    @Test
    public void regionsLoadSortedByNameWithTheirQuery() throws Exception {
        GNewsLangRegionViewModel vm = new GNewsLangRegionViewModel();
        List<LangRegion> regions = null;
        for (int i = 0; i < 100 && regions == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            regions = vm.regions.getValue();
        }
        assertEquals("Bahasa Indonesia (Indonesia)\t", regions.get(0).displayName);
        assertEquals("hl=id&gl=ID&ceid=ID%3Aid", regions.get(0).queryValue);
        assertEquals("Deutsch (Deutschland)\t", regions.get(1).displayName);
    }
}
