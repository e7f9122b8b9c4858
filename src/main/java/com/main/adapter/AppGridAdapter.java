/*
 * Feeds one letter group's AppInfo list to a grid, one item layout per app with its icon and
 * label. The list is held by reference, so a change to an AppInfo's selected flag shows the next
 * time that item's view is built.
 */
package com.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.main.cont.AppInfo;
import com.torteren.call.fast.R;

import java.util.List;

/**
 * The apps of one letter group; a picked app is shown on the picked colour.
 */
public class AppGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<AppInfo> mApps;

    public AppGridAdapter(Context context, List<AppInfo> apps) {
        mContext = context;
        mApps = apps;
    }

    @Override
    public int getCount() {
        return mApps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return mApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Views are recycled, so every call sets every field again, the background included.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
        }
        AppInfo appInfo = getItem(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(appInfo.getIcon());
        ((TextView) view.findViewById(R.id.label)).setText(appInfo.getLabel());
        if (appInfo.isSelected()) {
            view.setBackgroundResource(R.color.item_grid_click_press);
        } else {
            // Resource 0 clears the background, so a recycled view now showing an unpicked app
            // does not keep the picked colour.
            view.setBackgroundResource(0);
        }
        return view;
    }
}
