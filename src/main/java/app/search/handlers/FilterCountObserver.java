/*
 * Updates the filter count badge whenever the filter map changes, then starts a
 * FilterSelectedCoroutine with that map and the fragment's view model.
 */
package app.search.handlers;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.search.SearchViewModel;
import com.dradedex.plenary.R;

import java.util.ArrayList;
import java.util.Map;

public final class FilterCountObserver extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements gg.l_2<Map<String, java.util.List<FilterSelectionItem>>, kotlin.Unit> {
   public final SearchFragment fragment;

   public FilterCountObserver(SearchFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public kotlin.Unit b(Map<String, java.util.List<FilterSelectionItem>> value) {
      Map filters = (Map)value;
      // The badge number is the size of the list that xf.g_2.B builds from all of the map's
      // values.
      int count = ((ArrayList)xf.g_2.B(filters.values())).size();
      // Visibility 0 is VISIBLE and 8 is GONE, so a count of zero hides the badge rather than
      // showing 0.
      if (count > 0) {
         View view = this.fragment.getView();
         ((MaterialTextView)view.findViewById(R.id.tvCount)).setText((CharSequence)String.valueOf(count));
         view = this.fragment.getView();
         ((MaterialTextView)view.findViewById(R.id.tvCount)).setVisibility(0);
      } else {
         View view = this.fragment.getView();
         MaterialTextView countView = (MaterialTextView)view.findViewById(R.id.tvCount);
         countView.setVisibility(8);
      }

      // The coroutine is started on every change, including when the count is zero.
      SearchViewModel model = this.fragment.getSearchViewModel();
      ld.i_2.B(e.k_2.l(model), qg.p0_2.b, 0, new FilterSelectedCoroutine(filters, model, null), 2, null);
      return wf.p_2.a;
   }
}
