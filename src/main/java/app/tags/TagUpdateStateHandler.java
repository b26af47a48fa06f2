/*
 * Ignores its argument and re-emits the view model's current State, keeping the same items and
 * passing true as the second argument.
 */
package app.tags;

import com.dradedex.mrga.feature.tag.TagsViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxrelay3.BehaviorRelay;

public final class TagUpdateStateHandler extends Lambda implements Function1 {
  public final TagsViewModel viewModel;

  public TagUpdateStateHandler(TagsViewModel tagsViewModel) {
    super(1);
    this.viewModel = tagsViewModel;
  }

  @Override
  public Object invoke(Object obj) {
    BehaviorRelay<TagsViewModel.State> state = this.viewModel.state;
    Object current = state.getValue();
    // The relay must already hold a State. If getValue is null, checkNotNull throws before
    // anything is emitted.
    Intrinsics.checkNotNull(current);
    state.accept(new TagsViewModel.State(((TagsViewModel.State) current).items, true));
    return Unit.INSTANCE;
  }
}
