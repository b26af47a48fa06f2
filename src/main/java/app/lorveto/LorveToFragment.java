/*
 * Shows a bottom sheet of per-article options and reports the chosen one to the fragment that
 * opened it. Its arguments give the article's position, whether it is read, and whether the delete
 * row is shown; onCreate copies them into fields. onAttach captures the parent fragment.
 * onViewCreated sets the read toggle's label and icon, shows or hides delete, and subscribes an
 * ArticleOptionClickHandler to each of seven rows. Those subscriptions live in the inherited
 * disposables container, which onDestroy clears.
 */
package app.lorveto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradedex.plenary.R;

import java.util.concurrent.TimeUnit;

import clicks.ViewClicksObservable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import functions.ErrorHandlers;
import intrinsics.Intrinsics;
import observable.Observable;
import app.ui.sheet.BottomSheetFragment;
import subscriptions.Subscriptions;
import kotlin.Unit;

public final class LorveToFragment extends BottomSheetFragment {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Position of the article, read from the "position" argument and passed unchanged with every
     * reported action.
     */
    public int position;
    /**
     * Whether the article is currently read. It decides the toggle row's label and icon, and
     * whether that row sends Read or Unread.
     */
    public boolean read;
    /**
     * Controls the delete row's visibility; the initializer's true is replaced by the argument
     * value in onCreate.
     */
    public boolean showDelete;

    /** The fragment's view (Fragment.getView(), R8's field for it), from onViewCreated on. */
    private View rootView;

    /** The fragment that shows this sheet (Fragment.getParentFragment(), R8's field for it), from onAttach on. */
    androidx.fragment.app.Fragment parentFragment;

    {
        showDelete = true;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Kept so click handlers can reach the parent later. getParentFragment returns null when
        // the sheet was shown from an activity's fragment manager, and then no action is reported.
        parentFragment = getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            // getArguments() must be non-null here, so the sheet has to be created with an
            // arguments bundle. A missing "position" key reads as 0, and a missing "read" key
            // reads as false.
            position = this.getArguments().getInt("position");
            read = this.getArguments().getBoolean("read");
            // A missing "showDelete" key yields false, which hides the delete row despite the
            // field's initial true.
            showDelete = this.getArguments().getBoolean("showDelete");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_article_options, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every click subscription added in onViewCreated, so no handler fires for a
        // destroyed sheet.
        disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        rootView = view;
        // Visibility is set in both branches, so the layout's default never decides it.
        if (showDelete) {
            View view2 = rootView;
            ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvDeleteArticle)))
                    .setVisibility(View.VISIBLE);
        } else {
            View view2 = rootView;
            ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvDeleteArticle)))
                    .setVisibility(View.GONE);
        }

        TextView textView = read ? (TextView) (rootView == null
                ? null : rootView.findViewById(R.id.tvMarkAsReadUnread)) : (TextView) (rootView == null
                ? null : rootView.findViewById(R.id.tvMarkAsReadUnread));
        // The label names the action the row will send, so a read article offers "mark as unread".
        if (read) {
            TextView markAsReadView = rootView == null ? null : rootView.findViewById(R.id.tvMarkAsReadUnread);
            markAsReadView.setText(R.string.mark_as_unread);
        } else {
            TextView markAsReadView = rootView == null ? null : rootView.findViewById(R.id.tvMarkAsReadUnread);
            markAsReadView.setText(R.string.mark_as_read);
        }

        int number;
        if (read) {
            number = R.drawable.ic_unread_24;
        } else {
            number = R.drawable.ic_read;
        }

        // Sets the icon as the start drawable, which follows layout direction; the zeros leave the
        // top, end and bottom drawables empty.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(number, 0, 0, 0);

        CompositeDisposable compositeDisposable = this.disposables;
        View clickView = rootView == null ? null : rootView.findViewById(R.id.tvShare);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvShare");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        Observable<Unit> objectObservable = new ViewClicksObservable(clickView);
        // throttleFirst passes the first click and drops further clicks on this row within 400 ms,
        // so a double tap can't report the action twice before the sheet closes. Errors go to the
        // shared error consumer.
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 0), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        // Each remaining row repeats this wiring, and only the index passed to the handler maps a
        // row to its action. Rows and indices must stay paired as ArticleOptionClickHandler's
        // switch expects.
        compositeDisposable = this.disposables;
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvMarkAsReadUnread);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvMarkAsReadUnread");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 1), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        compositeDisposable = this.disposables;
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvAboveAsRead);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvAboveAsRead");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 2), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        compositeDisposable = this.disposables;
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvAboveAsUnread);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvAboveAsUnread");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 3), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        compositeDisposable = this.disposables;
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvBelowAsRead);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvBelowAsRead");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 4), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        compositeDisposable = this.disposables;
        // The delete row is subscribed even when hidden, but a GONE view can't be tapped, so users
        // reach Delete only when showDelete was true.
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvDeleteArticle);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvDeleteArticle");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 5), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));

        compositeDisposable = this.disposables;
        // Index 6 falls to the handler's default branch, which sends BelowUnread.
        clickView = rootView == null ? null : rootView.findViewById(R.id.tvBelowAsUnread);
        Intrinsics.checkNotNullExpressionValue(clickView, "tvBelowAsUnread");
        Intrinsics.checkParameterIsNotNull(clickView, "$this$clicks");
        objectObservable = new ViewClicksObservable(clickView);
        Subscriptions.add(compositeDisposable, objectObservable.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(new ArticleOptionClickHandler(this, 6), ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.EMPTY_ACTION));
    }

    /**
     * Implemented by the parent fragment to receive the chosen action with the article's position.
     * The sheet dismisses itself after calling it, so implementations need not.
     */
    public interface ActionListener {

        void onActionSelected(int position, ArticleAction action);
    }
}
