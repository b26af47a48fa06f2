/*
 * Injection entry point that the activity's generated component is cast to, filling the members of
 * a LanguageSelectionActivity.
 */
package app.language;

import com.dradedex.mrga.feature.language.LanguageSelectionActivity;

public interface LanguageInjector {
    void inject(LanguageSelectionActivity languageSelectionActivity);
}
