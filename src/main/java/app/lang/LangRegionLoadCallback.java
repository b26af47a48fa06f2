/*
 * Acts as a two-argument callback that takes a loaded list and a throwable and pushes the list
 * into the view model's langRegions holder. The list is passed to update as it arrives.
 */
package app.lang;

import callbacks.Callback;

import checks.NullChecks;

import com.dradedex.mrga.feature.assistant.googlenews.lang.GNewsLangRegionViewModel;

import java.util.List;

public final class LangRegionLoadCallback implements Callback {
    /**
     * Set by the caller, but 0 and every other value run identical steps in accept.
     */
    public final int kind;
    public final GNewsLangRegionViewModel viewModel;

    public LangRegionLoadCallback(GNewsLangRegionViewModel viewModel, int n) {
        kind = n;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t, Object t2) {
        switch (kind) {
            case 0: {
                GNewsLangRegionViewModel this$0 = viewModel;
                List list = (List) t;
                Throwable throwable = (Throwable) t2;
                // Fails fast on a null view model before the holder is touched.
                NullChecks.checkArgumentNotNull(this$0, "this$0");
                this$0.langRegions.update(list);
                return;
            }
            default: {
                GNewsLangRegionViewModel this$02 = viewModel;
                List list = (List) t;
                Throwable throwable = (Throwable) t2;
                NullChecks.checkArgumentNotNull(this$02, "this$0");
                this$02.langRegions.update(list);
                return;
            }
        }
    }
}
