/*
 * Reacts to two event streams of the filter sheet, choosing the behaviour by the kind given at
 * construction. Kind 0 receives a SourceEvent whose selection drives the sheet's group titles. For
 * each option group it inflates one title view, labels it with the group name and its selected
 * count, adds it to the options container and makes it clickable. It then hands the selection to
 * the view model through a coroutine. Any other kind receives a row position and replaces the view
 * model's state with the one toggleItem returns.
 */
package app.search.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.click.ClickDispatcher;
import app.ui.SourceEvent;
import app.util.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel;
import com.dradedex.plenary.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/*
 * Consumer for a SearchFilterSelectionFragment: kind 0 builds a title view per option
 * group and hands the selection to the view model, any other kind toggles the option at
 * the received position.
 */
public final class FilterSelectionObserver implements rxfunctions.Consumer {

    public final int kind;

    public final SearchFilterSelectionFragment fragment;

    public FilterSelectionObserver(SearchFilterSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object input) {
        int kind = this.kind;
        SearchFilterSelectionViewModel.ViewState newViewState = null;
        switch (kind) {
            case 0: {
                SearchFilterSelectionFragment fragment = this.fragment;
                SourceEvent event = (SourceEvent) input;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                xf.k_2.T(event.source.filterOptionGroups.keySet());
                // One title view is made per group, in the map's iteration order.
                for (Map.Entry<String, List<FilterSelectionItem>> entry : event.source.filterOptionGroups.entrySet()) {
                    String nextKey = entry.getKey();
                    List<FilterSelectionItem> options = entry.getValue();
                    ArrayList<FilterSelectionItem> selectedOptions = new ArrayList<>();
                    for (FilterSelectionItem option : options) {
                        if (option.isSelected) {
                            selectedOptions.add(option);
                        }
                    }
                    int selectedCount = selectedOptions.size();
                    // Inflating without a parent leaves the layout root's own layout parameters
                    // unused.
                    View optionView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_filter_option_title, null);
                    MaterialTextView optionTitleView = (MaterialTextView) optionView.findViewById(
                            R.id.tvSearchFilterTitle);
                    // 17 is Gravity.CENTER, which centres the text both ways; the padding below is
                    // in pixels, not density-independent units.
                    optionTitleView.setGravity(17);
                    optionTitleView.setPadding(8, 8, 8, 8);
                    // Example: group Feeds with two of five options selected gives the label
                    // Feeds(2); with none selected the label is just Feeds.
                    if (selectedCount > 0) {
                        optionTitleView.setText(nextKey + "(" + selectedCount + ")");
                    } else {
                        optionTitleView.setText(nextKey);
                    }
                    // The group name becomes the view's tag as well as the key passed to the click
                    // dispatcher.
                    optionView.setTag(nextKey);
                    View view = fragment.getView();
                    ((LinearLayout) (view == null ? null
                            : view.findViewById(R.id.llOptionsContainer))).addView(optionView);
                    optionView.setOnClickListener(new ClickDispatcher(fragment, nextKey));
                }
                SearchFilterSelectionViewModel viewModel = fragment.getViewModel();
                FilterSelection selection = event.source;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(selection, "selection");
                // Running in the view model's scope ties the work to the view model, so it is
                // cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> StartSearchFilterCoroutineKt.startSearchFilter(viewModel, selection, continuation));
                return;
            }
            default: {
                SearchFilterSelectionFragment fragment = this.fragment;
                Integer position = (Integer) input;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchFilterSelectionViewModel viewModel = fragment.getViewModel();
                // The position comes from the option list's tap stream; toggleItem turns it into
                // the changed state.
                Intrinsics.checkNotNullExpressionValue(position, "it");
                int index = position;
                SearchFilterSelectionViewModel.ViewState viewState = viewModel.state.getValue();
                if (viewState != null) {
                    newViewState = viewState.toggleItem(index);
                }
                // A missing state, or a null result from toggleItem, leaves the stored state
                // unchanged.
                if (newViewState != null) {
                    viewModel.state.setValue(newViewState);
                }
                return;
            }
        }
    }
}
