package feature.feedlist;

import com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel;

import gg.l_2;

import hg.i_2;

import java.util.List;

import wf.p_2;

public final class FeedListObserver extends i_2 implements l_2 {
   public final FeedListDialogViewModel viewModel;

   public FeedListObserver(FeedListDialogViewModel model) {
      super(1);
      this.viewModel = model;
   }

   @Override
   public Object b(Object o) {
      List list = (List) o;
      this.viewModel.feeds.j(list);
      return p_2.a;
   }
}
