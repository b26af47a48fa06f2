package app.itemprefs;

import io.reactivex.rxjava3.functions.Consumer;

import app.saved.list.SavedArticlesAdapter;

public final class SavedItemConsumer implements Consumer {

    public final SavedArticlesAdapter firstAdapter;
    public final SavedArticlesAdapter secondAdapter;
    // Selects which preference the emitted value replaces.
    public final int kind;

    public SavedItemConsumer(SavedArticlesAdapter firstAdapter,
                             SavedArticlesAdapter secondAdapter, int kind)
    {
        this.kind = kind;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override
    public final void e(Object obj)
    {
        switch (kind) {
            default: {
                SavedArticlesAdapter firstAdapter = this.firstAdapter;
                SavedArticlesAdapter secondAdapter = this.secondAdapter;
                Boolean showActions = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(showActions, "it");

                SavedItemViewPrefs newPrefs = SavedItemViewPrefs.copy(
                        currentPrefs, null, showActions, null, 0.0, 13);
                firstAdapter.updateSettings(newPrefs);
                if (secondAdapter != null)
                    secondAdapter.updateSettings(newPrefs);
                return;
            }
            case 0: {
                SavedArticlesAdapter firstAdapter = this.firstAdapter;
                SavedArticlesAdapter secondAdapter = this.secondAdapter;
                String newImageType = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newImageType, "it");

                SavedItemViewPrefs newPrefs = SavedItemViewPrefs.copy(
                        currentPrefs, null, false, newImageType, 0.0, 11);
                firstAdapter.updateSettings(newPrefs);
                if (secondAdapter != null)
                    secondAdapter.updateSettings(newPrefs);
                return;
            }
            case 2: {
                SavedArticlesAdapter firstAdapter = this.firstAdapter;
                SavedArticlesAdapter secondAdapter = this.secondAdapter;
                String newItemType = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newItemType, "it");

                SavedItemViewPrefs newPrefs = SavedItemViewPrefs.copy(
                        currentPrefs, newItemType, false, null, 0.0, 14);
                firstAdapter.updateSettings(newPrefs);
                if (secondAdapter != null)
                    secondAdapter.updateSettings(newPrefs);
                return;
            }
            case 1: {
                SavedArticlesAdapter firstAdapter = this.firstAdapter;
                SavedArticlesAdapter secondAdapter = this.secondAdapter;
                Double newFont = (Double) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newFont, "it");

                SavedItemViewPrefs newPrefs = SavedItemViewPrefs.copy(
                        currentPrefs, null, false, null, newFont, 7);
                firstAdapter.updateSettings(newPrefs);
                if (secondAdapter != null)
                    secondAdapter.updateSettings(newPrefs);
                return;
            }
        }
    }
}
