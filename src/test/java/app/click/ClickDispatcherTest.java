package app.click;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.sections.SectionedAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A click on a group row of a sectioned list opens the group's rows, a second click closes them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickDispatcherTest {

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    static final class TwoGroups extends SectionedAdapter<Holder, Holder> {
        @Override public boolean isGroupInitiallyExpanded() { return false; }
        @Override public int getChildCount(int groupIndex) { return groupIndex == 0 ? 3 : 2; }
        @Override public int getGroupCount() { return 2; }
        @Override public Holder createGroupViewHolder(ViewGroup parent, int viewType) { return new Holder(new FrameLayout(parent.getContext())); }
        @Override public void bindGroupViewHolder(Holder holder, int flatPosition) { }
        @Override public Holder createChildViewHolder(ViewGroup parent, int viewType) { return new Holder(new FrameLayout(parent.getContext())); }
        @Override public void bindChildViewHolder(Holder holder, int flatPosition, int relativePosition) { }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
    }

    @Test
    public void groupRowClickExpandsAndCollapsesTheGroup() {
        Context context = RuntimeEnvironment.getApplication();
        TwoGroups adapter = new TwoGroups();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layOut(list);
        assertEquals(2, adapter.getItemCount());

        RecyclerView.ViewHolder secondGroup = list.findViewHolderForAdapterPosition(1);
        secondGroup.itemView.performClick();
        assertEquals(4, adapter.getItemCount()); // group 0, group 1 and its two rows

        layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, adapter.getItemCount());
    }
}
