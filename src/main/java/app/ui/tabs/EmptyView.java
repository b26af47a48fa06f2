package app.ui.tabs;

import android.view.View;

public class EmptyView extends View {
}
