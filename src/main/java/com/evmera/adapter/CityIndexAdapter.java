/*
 * Supplies rows for an AdapterView that lists each CityBean's initial. The row at selectedPosition
 * is colored with the accent color and every other row grey. Rows are inflated once and reused
 * through an IndexViewHolder stored in the view's tag, and setSelectedPosition redraws the visible
 * rows so the highlight moves.
 */
package com.evmera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evmera.bean.CityBean;
import com.evmera.map.R;

import java.util.ArrayList;
import java.util.List;

public class CityIndexAdapter extends BaseAdapter {
    private final static String TAG = CityIndexAdapter.class.getSimpleName();
    private Context context;
    private List<CityBean> cities = new ArrayList<>();
    /**
     * Row to highlight. It starts at 0, so the first row is highlighted until another is set.
     */
    private int selectedPosition = 0;

    public CityIndexAdapter(Context context, List<CityBean> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Replaces the list without notifying, unlike setSelectedPosition.
     */
    public void setCities(ArrayList<CityBean> cities) {
        this.cities = cities;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (cities != null) {
            return cities.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (cities != null) {
            return cities.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndexViewHolder viewHolder;
        // A fresh row gets its holder stored as the tag, and a recycled row reads it back, which
        // skips findViewById.
        if (convertView == null) {
            viewHolder = new IndexViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_index, null);
            viewHolder.textView = convertView.findViewById(R.id.text_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IndexViewHolder) convertView.getTag();
        }
        // The color is set on every bind because a recycled row keeps the color of its previous
        // position. With selectedPosition 2, only row 2 gets colorAccent.
        viewHolder.textView.setTextColor(ContextCompat.getColor(context, viewHolder.textView != null && selectedPosition == position ? R.color.colorAccent : R.color.text_grey));
        if (null != viewHolder.textView && null != cities && cities.size() > 0) {
            viewHolder.textView.setText(cities.get(position).getInitial());
        } else {
            Log.i(TAG, "getView: null == mDataList");
        }
        return convertView;
    }

    class IndexViewHolder {
        TextView textView;
    }
}
