package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradedex.mrga.feature.view.SeekbarWithIntervals;
import com.dradedex.plenary.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of {@code display_settings.xml} (the reader's display settings sheet, DisplaySettingsFragment):
 * themes, the system-theme switch, text alignment, text size and fonts.
 */
public final class DisplaySettingsBinding implements ViewBinding {
    private final View root;
    public final ImageView ivLightTheme;
    public final ImageView ivSepiaTheme;
    public final ImageView ivDarkTheme;
    public final SwitchMaterial smSystemTheme;
    public final Group groupSystemTheme;
    public final ImageView ivTextGravityStart;
    public final ImageView ivTextGravityCenter;
    public final ImageView ivTextGravityJustified;
    public final SeekbarWithIntervals sbFontSize;
    public final RecyclerView rvFonts;

    private DisplaySettingsBinding(View root) {
        this.root = root;
        this.ivLightTheme = required(root, R.id.ivLightTheme);
        this.ivSepiaTheme = required(root, R.id.ivSepiaTheme);
        this.ivDarkTheme = required(root, R.id.ivDarkTheme);
        this.smSystemTheme = required(root, R.id.smSystemTheme);
        this.groupSystemTheme = required(root, R.id.groupSystemTheme);
        this.ivTextGravityStart = required(root, R.id.ivTextGravityStart);
        this.ivTextGravityCenter = required(root, R.id.ivTextGravityCenter);
        this.ivTextGravityJustified = required(root, R.id.ivTextGravityJustified);
        this.sbFontSize = required(root, R.id.sbFontSize);
        this.rvFonts = required(root, R.id.rvFonts);
    }

    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static DisplaySettingsBinding bind(View root) {
        return new DisplaySettingsBinding(root);
    }

    public static DisplaySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return bind(inflater.inflate(R.layout.display_settings, parent, attach));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
