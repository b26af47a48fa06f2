package app.reader2;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.plenary.R;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The fonts of the reader's display settings: each in its own typeface, the selected one in bold, premium ones
 * with a lock while the user has no premium plan ({@link #showLocks} false). A tap emits the font on
 * {@link #selectionSubject}; the click subscriptions live in the sheet's disposables.
 */
public final class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final ReaderFont[] fonts;
    public ReaderFont selectedFont;
    public final CompositeDisposable disposables;
    /**
     * Whether the user has the premium plan (pref_has_pro): the display settings' observer sets it under this name
     * from that preference. Premium fonts show a lock while it is false.
     */
    public boolean showLocks;
    private final PublishSubject<ReaderFont> selections = PublishSubject.create();
    /** The fonts the user taps. */
    public final ve.l_2<ReaderFont> selectionSubject = new ve.l_2<>(selections);

    public FontAdapter(ReaderFont[] fonts, ReaderFont selectedFont, CompositeDisposable disposables, boolean hasPro) {
        this.fonts = fonts;
        this.selectedFont = selectedFont;
        this.disposables = disposables;
        this.showLocks = hasPro;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setCompoundDrawablePadding(padding / 2);
        return new FontHolder(view);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        ReaderFont font = fonts[position];
        TextView view = (TextView) holder.itemView;
        view.setText(font.getDisplayName());
        Typeface typeface = ResourcesCompat.getFont(view.getContext(), font.getFontRes());
        view.setTypeface(typeface, font == selectedFont ? Typeface.BOLD : Typeface.NORMAL);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, font.isPremium() && !showLocks ? R.drawable.ic_lock : 0, 0);
        holder.font = font;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public final class FontHolder extends RecyclerView.ViewHolder {
        ReaderFont font;

        FontHolder(TextView view) {
            super(view);
            disposables.add(com.jakewharton.rxbinding4.view.RxView.clicks(view).subscribe(unit -> {
                if (font != null) {
                    selections.onNext(font);
                }
            }));
        }
    }
}
