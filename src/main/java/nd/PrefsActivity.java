package nd;

import app.ui.sheet.BaseActivity;

/** Base of the picture-in-picture video screen: a {@link BaseActivity} with the app's preferences. */
public abstract class PrefsActivity extends BaseActivity {
}
