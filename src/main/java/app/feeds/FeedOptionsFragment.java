package app.feeds;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.preference.PreferenceManager;

import com.dradedex.plenary.R;

/**
 * The Feed tab's display options, as a bottom sheet: list or grid layout ("article_list_type") and the
 * filter the article lists open with ("feed_default_filter": 0 all, 1 unread, 2 favourites). The lists
 * follow both settings as they change.
 */
public class FeedOptionsFragment extends FeedOptionsBaseSheet {

    public static final String KEY_LIST_TYPE = "article_list_type";
    public static final String KEY_DEFAULT_FILTER = "feed_default_filter";
    public static final String LIST = "list";
    public static final String GRID = "grid";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_feed_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());

        RadioGroup layout = view.findViewById(R.id.rgLayout);
        layout.check(GRID.equals(prefs.getString(KEY_LIST_TYPE, LIST)) ? R.id.rbGrid : R.id.rbList);
        layout.setOnCheckedChangeListener((group, checkedId) ->
                prefs.edit().putString(KEY_LIST_TYPE, checkedId == R.id.rbGrid ? GRID : LIST).apply());

        RadioGroup filter = view.findViewById(R.id.rgDefaultFilter);
        String current = prefs.getString(KEY_DEFAULT_FILTER, "1");
        filter.check("0".equals(current) ? R.id.rbFilterAll : "2".equals(current) ? R.id.rbFilterFavorite : R.id.rbFilterUnread);
        filter.setOnCheckedChangeListener((group, checkedId) -> prefs.edit().putString(KEY_DEFAULT_FILTER,
                checkedId == R.id.rbFilterAll ? "0" : checkedId == R.id.rbFilterFavorite ? "2" : "1").apply());
    }
}
