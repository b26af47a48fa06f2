/*
 * RecyclerView list adapter for backup files, diffed by name through BackupItemDiffCallback; each
 * row shows the file name and, when the date is known, a formatted date and time. Each view holder
 * subscribes to its row's clicks when it is created. That stream is throttled, moved to the main
 * thread and handed to a ConsumerDispatcher that holds the adapter and the holder. Each
 * subscription is kept in the caller's CompositeDisposable. The onFileClick alias and the Differ
 * wrapper give click-handling code the click function and the list the adapter currently shows.
 */
package app.backup.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.assistant.ConsumerDispatcher;
import app.backup.DisplayableFile;
import app.callbacks.DispatchCallback;

import com.jakewharton.rxbinding4.view.RxView;
import com.dradedex.plenary.R;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import handlers.ErrorHandlers;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import kotlin.Unit;
import schedulers.MainSchedulers;
import subscriptions.Subscriptions;

import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class BackupsAdapter extends ListAdapter<DisplayableFile, BackupsAdapter.BackupViewHolder> {
    public final Function1<DisplayableFile, Unit> onItemClick;
    /**
     * Owned by the caller, and every holder's click subscription is added here, so disposing it
     * stops clicks on all rows; RxJava disposes anything added to it after that at once.
     */
    public final CompositeDisposable disposables;

    /** The click listener under the name the merged click holder reads: the same function as {@link #onItemClick}. */
    public final Function1<DisplayableFile, Unit> onFileClick;

    /** The list's differ as the merged click holder reads it: its current list is the adapter's. */
    public final Differ differ = new Differ();

    public BackupsAdapter(Function1<? super DisplayableFile, Unit> onItemClick, CompositeDisposable disposables) {
        super(new BackupItemDiffCallback());
        // The wildcard-typed function is narrowed by an unchecked cast, which does nothing at
        // runtime because generics are erased.
        this.onItemClick = (Function1<DisplayableFile, Unit>) onItemClick;
        this.onFileClick = this.onItemClick;
        this.disposables = disposables;
    }

    @Override
    public void onBindViewHolder(BackupViewHolder holder, int position) {
        // getItem reads the differ's current list, so the position refers to the list submitted
        // most recently.
        holder.bind(getItem(position));
    }

    @Override
    public BackupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup, parent, false);
        return new BackupViewHolder(view);
    }

    public final class BackupViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final TextView nameView;
        public final TextView timeView;

        public BackupViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tvBackupName);
            this.timeView = (TextView) view.findViewById(R.id.tvBackupTime);

            // Clicks are throttled to one per 500 ms and delivered on the main thread.
            Subscriptions.addTo(disposables,
                    new ObservableMap<>(RxView.clicks(view), click -> Unit.INSTANCE)
                            .throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .observeOn(MainSchedulers.mainThread())
                            .subscribe(new ConsumerDispatcher(BackupsAdapter.this, this),
                                    ErrorHandlers.defaultErrorConsumer, ErrorHandlers.emptyAction,
                                    disposables));
        }

        public final void bind(DisplayableFile file) {
            this.nameView.setText(file.name);
            final TextView textView;
            final int visibility;
            // A date of -1 means unknown: such rows hide the time view with GONE, which takes it
            // out of the layout instead of leaving a blank slot.
            if (file.date != -1L) {
                TextView timeView = this.timeView;
                Context context = this.itemView.getContext();
                long date = file.date;
                // Start and end are the same instant, so a single point in time is formatted,
                // using the device's default locale and time zone; the text therefore follows the
                // device settings.
                String formatted = DateUtils.formatDateRange(context,
                        new Formatter(new StringBuilder(50), Locale.getDefault()), date, date, 19,
                        TimeZone.getDefault().getID()).toString();
                timeView.setText(formatted);
                textView = this.timeView;
                visibility = View.VISIBLE;
            } else {
                textView = this.timeView;
                visibility = View.GONE;
            }
            // Visibility is set on every bind because holders are recycled: a holder reused from a
            // row without a date must be made visible again.
            textView.setVisibility(visibility);
        }
    }

    /** Gives the files the adapter shows now (ListAdapter keeps its own AsyncListDiffer private). */
    public final class Differ {
        /**
         * Delegates to ListAdapter.getCurrentList, an unmodifiable view of the list submitted most
         * recently.
         */
        public java.util.List<DisplayableFile> getCurrentList() {
            return BackupsAdapter.this.getCurrentList();
        }
    }
}
