/*
 * One-argument Kotlin function that stores each list it receives in the view model's feeds holder
 * and returns Unit. The argument is cast without a check, so anything other than a List throws
 * ClassCastException.
 */
package feature.feedlist;

import com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class FeedListObserver extends Lambda implements Function1 {
   public final FeedListDialogViewModel viewModel;

   public FeedListObserver(FeedListDialogViewModel model) {
      super(1);
      this.viewModel = model;
   }

   @Override
   public Object invoke(Object o) {
      List list = (List) o;
      this.viewModel.feeds.setValue(list);
      return Unit.INSTANCE;
   }
}
