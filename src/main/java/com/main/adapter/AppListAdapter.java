/*
 * Backs a list with one row per index letter, each row holding a grid of the apps filed under that
 * letter, and lets the user mark apps as selected. Row order follows LetterIndexView.INDEXS: mKeys
 * keeps only the letters present in the map, in that order, and is rebuilt on each
 * notifyDataSetChanged. A tap on a grid cell flips one app's selected flag, and the toggle on the
 * first row sets every app to the opposite of the stored select-all state. Both write the choice
 * through AssistantPre and then refresh the list.
 */
package com.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.main.cont.AppInfo;
import com.main.utils.AssistantPre;
import com.main.view.LetterIndexView;
import com.torteren.call.fast.R;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    private Map<String, List<AppInfo>> mMap;
    private List<String> mKeys;

    /**
     * A null map becomes an empty one, so later lookups need no null checks. Keys are taken in
     * INDEXS order, not map order: a map holding "C" and "A" gives rows A then C.
     */
    public AppListAdapter(Context context, Map<String, List<AppInfo>> map) {
        mContext = context;
        mMap = map == null ? new HashMap<String, List<AppInfo>>() : map;
        mKeys = new LinkedList<>();
        for (String index : LetterIndexView.INDEXS) {
            if (mMap.containsKey(index)) {
                mKeys.add(index);
            }
        }
    }

    @Override
    public int getCount() {
        return mMap.size();
    }

    @Override
    public String getItem(int position) {
        return mKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // A recycled row reuses the holder from its tag. A new row inflates item_app and looks up
        // its three views.
        if (null != convertView) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_app, parent, false);

            viewHolder.index = (TextView) view.findViewById(R.id.index);
            viewHolder.grid = (GridView) view.findViewById(R.id.grid_index_app);
            viewHolder.toggle = (TextView) view.findViewById(R.id.toggle);
        }

        // A fresh grid adapter is built on every bind from the apps under this row's letter, so
        // the grid always shows current selected flags.
        AppGridAdapter gridAdapter = new AppGridAdapter(mContext, mMap.get(getItem(position)));

        // Only the first row shows the select-all toggle. Other rows clear its listener and hide
        // it, because a recycled view may still carry the first row's listener and visibility.
        if (position == 0) {
            if (AssistantPre.getInstance(mContext).isSelectAll()) {
                viewHolder.toggle.setBackgroundResource(R.drawable.toggle_select_all);
            } else {
                viewHolder.toggle.setBackgroundResource(R.drawable.toggle_unselect_all);
            }
            viewHolder.toggle.setOnClickListener(this);
            viewHolder.toggle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.toggle.setOnClickListener(null);
            viewHolder.toggle.setVisibility(View.GONE);
        }

        // The special recommendation key gets a fixed heading instead of its single character.
        if ("荐".equals(getItem(position))) {
            viewHolder.index.setText("推荐闪光应用");
        } else {
            viewHolder.index.setText(getItem(position));
        }

        viewHolder.grid.setAdapter(gridAdapter);
        viewHolder.grid.setOnItemClickListener(this);

        view.setTag(viewHolder);
        return view;
    }


    @Override
    public void notifyDataSetChanged() {
        // mKeys is rebuilt before the base refresh, so row positions match the map's current keys
        // when the list binds again.
        mKeys.clear();
        for (String index : LetterIndexView.INDEXS) {
            if (mMap.containsKey(index)) {
                mKeys.add(index);
            }
        }
        super.notifyDataSetChanged();
    }

    /**
     * Linear, case-insensitive search over mKeys that returns the row position of a letter, or -1
     * when that letter has no row; for example "b" finds the row for "B".
     */
    public int getKeyPosition(String key) {
        for (int i = 0; i < mKeys.size(); i++)
            if (key.equalsIgnoreCase(mKeys.get(i))) return i;
        return -1;
    }

    private class ViewHolder {
        TextView index;
        GridView grid;
        TextView toggle;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid's own adapter supplies the tapped AppInfo. Its flag is flipped both in memory
        // and in AssistantPre under its package name.
        AppInfo appInfo = (AppInfo) parent.getItemAtPosition(position);
        if (appInfo.isSelected()) {
            appInfo.setSelected(false);
            AssistantPre.getInstance(mContext).setSelected(appInfo.getPackageName(), false);

        } else {
            appInfo.setSelected(true);
            AssistantPre.getInstance(mContext).setSelected(appInfo.getPackageName(), true);
        }
        // Refreshing this outer adapter binds every row again, which builds new grid adapters that
        // show the flipped flag.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toggle) {
            // Every app in every letter group is set to the opposite of the stored select-all
            // state. On the next bind, the first row's toggle image is chosen again from
            // isSelectAll.
            if (AssistantPre.getInstance(mContext).isSelectAll()) {
                for (Map.Entry<String, List<AppInfo>> infoEntry : mMap.entrySet()) {
                    for (AppInfo info : infoEntry.getValue()) {
                        info.setSelected(false);
                        AssistantPre.getInstance(mContext).setSelected(info.getPackageName(), false);
                    }
                }
            } else {
                for (Map.Entry<String, List<AppInfo>> infoEntry : mMap.entrySet()) {
                    for (AppInfo info : infoEntry.getValue()) {
                        info.setSelected(true);
                        AssistantPre.getInstance(mContext).setSelected(info.getPackageName(), true);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
