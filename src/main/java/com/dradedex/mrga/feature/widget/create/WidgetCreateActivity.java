package com.dradedex.mrga.feature.widget.create;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dradedex.mrga.feature.widget.FeedWidgetFlipperProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetGridProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetListProvider;
import com.dradedex.mrga.feature.widget.FeedWidgetStackProvider;
import com.dradedex.plenary.R;
import com.jakewharton.rxrelay3.PublishRelay;

import app.saved.list.ClickListener;
import feature.webview.hooks.EventConsumer;

/**
 * Create a widget from inside the app: the user picks one of the four widget types; its configuration
 * screen opens (marked "from_create_widget", so it hands the configuration back instead of saving it), and
 * on its result the launcher is asked to pin a widget of that type. {@link WidgetPinReceiver} stores the
 * configuration under the new widget's id once the user has placed it.
 */
public final class WidgetCreateActivity extends HiltWidgetCreateActivity {
    public static final int REQUEST_CONFIGURE = 200;

    public SharedPreferences preferences;

    /** The widget types the user taps; {@link EventConsumer} opens the type's configuration screen. */
    public final PublishRelay<WidgetType> typeClicks = PublishRelay.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_create);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ClickListener(this));

        bindType(R.id.widget_type_list, WidgetType.LIST);
        bindType(R.id.widget_type_grid, WidgetType.GRID);
        bindType(R.id.widget_type_stack, WidgetType.STACK);
        bindType(R.id.widget_type_flipper, WidgetType.FLIPPER);

        disposables.add(typeClicks.subscribe(new EventConsumer(this)));
    }

    private void bindType(int viewId, WidgetType type) {
        View row = findViewById(viewId);
        row.setOnClickListener(v -> typeClicks.accept(type));
    }

    /** The widget provider that draws widgets of this type. */
    public static Class<?> providerClass(WidgetType type) {
        switch (type) {
            case GRID:
                return FeedWidgetGridProvider.class;
            case STACK:
                return FeedWidgetStackProvider.class;
            case FLIPPER:
                return FeedWidgetFlipperProvider.class;
            case LIST:
            default:
                return FeedWidgetListProvider.class;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CONFIGURE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String configuration = data.getStringExtra(WidgetPinReceiver.EXTRA_CONFIGURATION);
        String typeName = data.getStringExtra("widget_type");
        if (configuration == null || typeName == null) {
            return;
        }
        requestPin(WidgetType.valueOf(typeName), configuration);
    }

    /** Asks the launcher to pin a widget of this type; false when the launcher can't pin widgets. */
    public boolean requestPin(WidgetType type, String configuration) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !appWidgetManager.isRequestPinAppWidgetSupported()) {
            Toast.makeText(this, R.string.widget_pin_unsupported, Toast.LENGTH_LONG).show();
            return false;
        }
        Intent callback = new Intent(this, WidgetPinReceiver.class)
                .putExtra(WidgetPinReceiver.EXTRA_CONFIGURATION, configuration);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The launcher adds the new widget's id to the callback, so the intent must stay mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pinned = PendingIntent.getBroadcast(this, type.ordinal(), callback, flags);
        return appWidgetManager.requestPinAppWidget(new ComponentName(this, providerClass(type)), null, pinned);
    }
}
