package app.markread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.dradedex.mrga.feature.allread.AllReadType;
import com.dradedex.mrga.feature.allread.MarkAllReadViewModel;
import com.dradedex.plenary.R;

import data.WidgetConfigurationStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Mark all read: a bottom sheet that marks the unread articles of a category ("type" TYPE_DEFAULT,
 * "category_id", "name") or of one feed (TYPE_SINGLE_FEED, "feed_id", "name") read: all of them, or only
 * those older than a day or a week.
 */
public class MarkAllReadBottomSheet extends MarkAllReadBaseSheet {

    public WidgetConfigurationStore configurationStore;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static MarkAllReadBottomSheet newInstance(AllReadType type, long id, String name) {
        MarkAllReadBottomSheet sheet = new MarkAllReadBottomSheet();
        Bundle args = new Bundle();
        args.putString("type", type.toString());
        args.putLong(type == AllReadType.TYPE_SINGLE_FEED ? "feed_id" : "category_id", id);
        args.putString("name", name);
        sheet.setArguments(args);
        return sheet;
    }

    public AllReadType getType() {
        String type = requireArguments().getString("type");
        return type == null ? AllReadType.TYPE_DEFAULT : AllReadType.valueOf(type);
    }

    public long getTargetId() {
        Bundle args = requireArguments();
        return getType() == AllReadType.TYPE_SINGLE_FEED
                ? args.getLong("feed_id", MarkAllReadViewModel.ALL)
                : args.getLong("category_id", MarkAllReadViewModel.ALL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_mark_all_read, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = requireArguments().getString("name");
        ((TextView) view.findViewById(R.id.tvTitle)).setText(name == null
                ? getString(R.string.mark_all_read) : getString(R.string.mark_all_read_in, name));
        view.findViewById(R.id.btnAll).setOnClickListener(v -> markRead(0));
        view.findViewById(R.id.btnOlderThanDay).setOnClickListener(v -> markRead(1));
        view.findViewById(R.id.btnOlderThanWeek).setOnClickListener(v -> markRead(7));
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }

    private void markRead(int olderThanDays) {
        MarkAllReadViewModel viewModel = new ViewModelProvider(this).get(MarkAllReadViewModel.class);
        Long before = MarkAllReadViewModel.olderThanDays(olderThanDays, System.currentTimeMillis());
        android.content.Context context = requireContext().getApplicationContext();
        disposables.add(viewModel.markAllRead(getType(), getTargetId(), before)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Toast.makeText(context, R.string.marked_all_read, Toast.LENGTH_SHORT).show();
                    dismissAllowingStateLoss();
                }, error -> dismissAllowingStateLoss()));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
