package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dradedex.plenary.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of {@code activity_keywords_filter.xml}. */
public final class ActivityKeywordsFilterBinding implements ViewBinding {
    private final View root;
    public final MaterialToolbar toolbar;
    public final TextInputEditText tieKeyword;
    public final MaterialButton btnAdd;
    public final ChipGroup flKeywords;
    public final MaterialButton btnSave;

    private ActivityKeywordsFilterBinding(View root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.tieKeyword = root.findViewById(R.id.tieKeyword);
        this.btnAdd = root.findViewById(R.id.btnAdd);
        this.flKeywords = root.findViewById(R.id.flKeywords);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    public static ActivityKeywordsFilterBinding inflate(LayoutInflater inflater) {
        return new ActivityKeywordsFilterBinding(inflater.inflate(R.layout.activity_keywords_filter, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
