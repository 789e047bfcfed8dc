/*
 * Displays GoalItem rows from the goal_row layout and reuses recycled row views through a
 * ViewHolder stored in each view's tag. The item's state picks the text and colour: state 2 shows
 * the active subtitle in the enabled colour, state 1 shows the inactive subtitle in the disabled
 * colour, and any other state shows "? ? ?" in the disabled colour. One typewriter font is loaded
 * per adapter and applied to both text views on every bind.
 */
package com.quaradex.stefano.lapse.quest;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quaradex.stefano.lapse.pt.R;

import java.util.ArrayList;

public class GoalAdapter extends ArrayAdapter<GoalItem> {

    private Context context;
    private ArrayList<GoalItem> goals;
    private Typeface typeface;

    public GoalAdapter(ArrayList<GoalItem> goals, Context context) {
        // The same list goes to ArrayAdapter, so getItem reads from the list the caller passed in.
        super(context, R.layout.goal_row, goals);
        this.goals = goals;
        this.context = context;
        // The font is created once here rather than once per row.
        this.typeface=Typeface.createFromAsset(context.getAssets(),"bptypewrite.regular.mine.ttf");
    }

    /**
     * Caches the two TextView lookups so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView titleView;
        TextView subtitleView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoalItem item = getItem(position);
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle; otherwise the holder saved in the
        // tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.goal_row, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // For a null item, the text and colours are left as they were, so a recycled row keeps its
        // previous goal's text; only the typeface below is set.
        if (item != null) {
            viewHolder.titleView.setText(item.getTitle());
            if (item.getState()==2) {
                viewHolder.subtitleView.setText(item.getActiveSubtitle());
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.option_text_enabled));
                viewHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.option_text_enabled));
            }
            else if (item.getState()==1) {
                viewHolder.subtitleView.setText(item.getInactiveSubtitle());
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.option_text_disabled));
                viewHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.option_text_disabled));
            }
            else {
                viewHolder.subtitleView.setText("? ? ?");
                viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.option_text_disabled));
                viewHolder.subtitleView.setTextColor(context.getResources().getColor(R.color.option_text_disabled));
            }
        }

        // Applied on every bind, recycled rows included.
        viewHolder.titleView.setTypeface(typeface);
        viewHolder.subtitleView.setTypeface(typeface);

        return convertView;
    }
}
