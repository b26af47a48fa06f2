package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of {@code activity_edit_feed.xml}, the edit-a-feed screen. */
public final class ActivityEditFeedBinding implements ViewBinding {
    private final View root;
    public final MaterialToolbar toolbar;
    public final TextInputLayout tilUrl;
    public final TextInputEditText etUrl;
    public final EditText etName;
    public final EditText etDescription;
    public final ImageView ivIcon;
    public final SwitchCompat switchUseFeedInfo;
    public final SwitchCompat switchNotification;
    public final SwitchCompat switchPodcast;
    public final ViewGroup categoriesContainer;
    public final MaterialButton btnAddCategory;
    public final MaterialButton btnAllowedKeywords;
    public final MaterialButton btnBlockedKeywords;
    public final MaterialButton btnSave;

    private ActivityEditFeedBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tilUrl = root.findViewById(R.id.tilUrl);
        this.etUrl = root.findViewById(R.id.etUrl);
        this.etName = root.findViewById(R.id.etName);
        this.etDescription = root.findViewById(R.id.etDescription);
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.switchUseFeedInfo = root.findViewById(R.id.switchUseFeedInfo);
        this.switchNotification = root.findViewById(R.id.switchNotification);
        this.switchPodcast = root.findViewById(R.id.switchPodcast);
        this.categoriesContainer = root.findViewById(R.id.categoriesContainer);
        this.btnAddCategory = root.findViewById(R.id.btnAddCategory);
        this.btnAllowedKeywords = root.findViewById(R.id.btnAllowedKeywords);
        this.btnBlockedKeywords = root.findViewById(R.id.btnBlockedKeywords);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    public static ActivityEditFeedBinding inflate(LayoutInflater inflater) {
        return new ActivityEditFeedBinding(inflater.inflate(R.layout.activity_edit_feed, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
