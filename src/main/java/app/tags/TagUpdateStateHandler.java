package app.tags;

import com.dradedex.mrga.feature.tag.TagsViewModel;

import wf.Unit;

import hg.Lambda;

import gg.Function1;

import k3.Intrinsics;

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
    Intrinsics.c(current);
    state.e(TagsViewModel.State.copy$default((TagsViewModel.State) current, null, true, 1));
    return Unit.a;
  }
}
