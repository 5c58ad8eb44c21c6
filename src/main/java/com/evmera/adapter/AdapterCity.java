/*
 * Shows city names in a RecyclerView and moves the list so a chosen entry sits near the top.
 * scrollToCity maps the entry index through positions to an adapter position. scrollToItem then
 * picks one of three moves based on the currently visible range. When the target is below that
 * range, it is first scrolled into view, and the pendingScroll flag, shared with
 * PendingScrollListener, makes the next scroll callback repeat the alignment. A click listener
 * must be set before any row is clicked, since each row's onClick calls it directly.
 */
package com.evmera.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmera.bean.City;
import com.evmera.map.R;

import java.util.ArrayList;

public class AdapterCity extends RecyclerView.Adapter {
    private final static String TAG = AdapterCity.class.getSimpleName();
    private ArrayList<City> cities = new ArrayList<>();
    /**
     * Adapter position for each entry index. scrollToItem reads positions.get(item), so this list
     * must hold an element for every index that scrollToCity accepts.
     */
    private ArrayList<Integer> positions = new ArrayList<>();
    private Context context;
    private RecyclerView recyclerView;
    /**
     * True only between a below-range scrollToPosition and the next onScrolled callback, which
     * clears it and realigns.
     */
    private boolean pendingScroll = false;
    private PendingScrollListener scrollListener;
    private OnItemClickListener itemClickListener=null;

    public AdapterCity(Context context, ArrayList<City> cities, ArrayList<Integer> positions, RecyclerView recyclerView) {
        this.context = context;
        this.cities = cities;
        this.positions = positions;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Only swaps the reference, so the list is redrawn only after a notify call on this adapter.
     */
    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void scrollToCity(int item) {
        // Checks the upper bound against cities only, so positions must be at least as long as
        // cities.
        if (item<cities.size()){
            scrollToItem(item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder cityHolder=(CityViewHolder) holder;
        if (null != cities && cities.size() > 0) {
            cityHolder.nameView.setText(cities.get(position).getName());
            Log.i(TAG, "getView: " + cities.get(position).getName());
        } else {
            Log.i(TAG, "getView: null == mDataList");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_city, viewGroup, false);
        final CityViewHolder viewHolder = new CityViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the holder's position at click time, so clicks stay
                // correct after items move. It can be RecyclerView.NO_POSITION while a change is
                // pending.
                itemClickListener.onItemClick(view,viewHolder.getAdapterPosition());
            }
        });
        return viewHolder;
    }


    private void scrollToItem(int item) {
        // Both casts need a LinearLayoutManager on the RecyclerView.
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        // Adapter position of the requested entry
        int viewPos = positions.get(item);

        // Clearing the flag and dropping the previous listener first means only the newest request
        // can trigger a follow-up alignment.
        pendingScroll = false;
        // Only the latest request's listener stays registered.
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new AdapterCity.PendingScrollListener(item);
        recyclerView.addOnScrollListener(scrollListener);

        // When the target is at or above the first visible row, scrollToPosition brings it to the
        // top edge.
        if (viewPos <= firstItem) {
            recyclerView.scrollToPosition(viewPos);
        } else if (viewPos <= lastItem) {
            // For a visible target, its child index is its offset from the first visible row, and
            // scrolling by its top minus 50 px leaves it 50 px below the top. For example,
            // firstItem 10, viewPos 13 and a child top of 300 give child 3 and scrollBy(0, 250).
            int childIndex = viewPos - firstItem;
            int top = recyclerView.getChildAt(childIndex).getTop() - 50;
            recyclerView.scrollBy(0, top);
        } else {
            // Target lies below the visible range: bring it into view, then align it once scrolled
            recyclerView.scrollToPosition(viewPos);
            // scrollToPosition brings a row from below only to the bottom edge. The flag therefore
            // lets onScrolled call scrollToItem again, which then takes the visible branch.
            pendingScroll = true;
        }

    }

    class CityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        CityViewHolder(View itemView){
            super(itemView);
            nameView = itemView.findViewById(R.id.text_content);
        }
    }

    class PendingScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Holds the entry index, not the adapter position, because scrollToItem maps it through
         * positions again.
         */
        private int position = 0;

        PendingScrollListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (pendingScroll) {
                // Cleared before the call so that the scroll caused by scrollBy does not start
                // another round. scrollToItem also swaps this listener for a new one.
                pendingScroll = false;
                scrollToItem(position);
            }
        }
    }
}
