package filter;

import app.ui.sheet.BaseActivity;

/** Base of the keyword-filter screen: a themed {@link BaseActivity}. */
public abstract class ThemedActivity extends BaseActivity {
}
