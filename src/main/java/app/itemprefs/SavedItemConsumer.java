/*
 * Applies one changed display setting of saved-article items to one or two SavedArticlesAdapter
 * instances. The kind fixed at construction picks which field of SavedItemViewPrefs the incoming
 * value replaces and how that value is cast. The new prefs are built from the first adapter's
 * current displaySettings and given to it and, if present, to the second adapter, so both show the
 * same settings.
 */
package app.itemprefs;

import af.f_2;

import app.saved.list.SavedArticlesAdapter;

public final class SavedItemConsumer implements f_2 {

    public final SavedArticlesAdapter firstAdapter;
    /**
     * May be null; when present, it receives the same prefs object as the first adapter.
     */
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
        // Kind 0 takes a String image type, 1 a Double font size, 2 a String item type, and any
        // other value a Boolean for showActions; a value of another type fails its cast.
        switch (kind) {
            default: {
                SavedArticlesAdapter firstAdapter = this.firstAdapter;
                SavedArticlesAdapter secondAdapter = this.secondAdapter;
                Boolean showActions = (Boolean) obj;
                k3.f_2.e(firstAdapter, "$firstAdapter");
                // In every case the first adapter's prefs are the base, so a second adapter whose
                // prefs differed ends up matching the first.
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                k3.f_2.d(showActions, "it");

                // Mask 13 = 1+4+8 keeps itemType, imageType and fontSize from currentPrefs and
                // takes only showActions from the value; the null and 0.0 arguments are replaced.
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
                k3.f_2.e(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                k3.f_2.d(newImageType, "it");

                // Mask 11 = 1+2+8: only imageType comes from the value, and the null, false and
                // 0.0 arguments are replaced by the current values.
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
                k3.f_2.e(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                k3.f_2.d(newItemType, "it");

                // Mask 14 = 2+4+8: only itemType comes from the value; showActions, imageType and
                // fontSize stay as they are.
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
                k3.f_2.e(firstAdapter, "$firstAdapter");
                SavedItemViewPrefs currentPrefs = firstAdapter.displaySettings;
                k3.f_2.d(newFont, "it");

                // Mask 7 = 1+2+4: only fontSize comes from the value; itemType, showActions and
                // imageType stay as they are.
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
