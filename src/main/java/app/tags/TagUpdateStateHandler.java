package app.tags;

import com.dradedex.mrga.feature.tag.TagsViewModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import s9.b_2;

public final class TagUpdateStateHandler extends Lambda implements Function1 {
  public final TagsViewModel viewModel;

  public TagUpdateStateHandler(TagsViewModel tagsViewModel) {
    super(1);
    this.viewModel = tagsViewModel;
  }

  @Override
  public Object invoke(Object obj) {
    b_2<TagsViewModel.State> state = this.viewModel.state;
    Object current = state.D();
    Intrinsics.checkNotNullExpressionValue(current);
    state.e(TagsViewModel.State.copy$default((TagsViewModel.State) current, null, true, 1));
    return Unit.a;
  }
}
