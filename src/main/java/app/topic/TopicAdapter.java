/*
 * Shows topics in a list built on BaseItemAdapter with the item_g_news_topic layout;
 * createViewHolder wraps each row view in a TopicViewHolder, which looks up its title and icon
 * views once and sets a Topic's icon, tint and display name on each bind.
 */
package app.topic;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseItemAdapter;
import base.BaseViewHolder;
import com.dradedex.plenary.R;
import app.ui.AvatarColors;

public final class TopicAdapter extends BaseItemAdapter<Topic, TopicAdapter.TopicViewHolder> {

    public TopicAdapter(SharedPreferences preferences) {
        super(R.layout.item_g_news_topic, false, R.anim.item_animation_fall_down, preferences, 2);
    }

    @Override
    public BaseViewHolder<Topic> createViewHolder(View view) {
        return new TopicViewHolder(view);
    }

    public final class TopicViewHolder extends BaseViewHolder {

        public final TextView titleView;

        public final ImageView iconView;

        @Override
        public void bind(Object object) {
            Topic topic = (Topic) object;

            iconView.setImageResource(topic.icon);
            // The icon tint is picked from the holder's adapter position
            iconView.setImageTintList(ColorStateList.valueOf(AvatarColors.colorFor(getBindingAdapterPosition())));

            titleView.setText(topic.displayName);
        }

        public TopicViewHolder(View view) {
            super(view);
            // The views are looked up once here and kept in fields, so bind does no findViewById
            // per row.
            TextView textView = (TextView) view.findViewById(R.id.tvTopicName);
            titleView = textView;
            ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
            iconView = imageView;
        }
    }
}
