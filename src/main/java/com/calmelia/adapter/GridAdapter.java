/*
 * Feeds a grid view from three parallel arrays holding one drawable resource id, one URL and one
 * caption per tile. getView reuses a recycled tile when one is offered and sets its image and
 * caption by position, while getItem hands back the URL.
 */
package com.calmelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmelia.adharcard.R;

public class GridAdapter extends BaseAdapter {
    private Context context;
    private Integer[] imageList;
    private String[] urlList;
    private String[] imageName;

    public GridAdapter(Context context, Integer[] imageList, String[] urlList, String[] imageName) {
        this.context = context;
        this.imageList = imageList;
        this.urlList = urlList;
        this.imageName = imageName;
    }

    @Override
    public int getCount() {
        // Only the image array sets the tile count, so urlList and imageName must be at least as
        // long or higher positions throw ArrayIndexOutOfBoundsException.
        return imageList.length;
    }

    @Override
    public Object getItem(int position) {
        return urlList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating only when no recycled view is offered keeps scrolling from creating a view per
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.gridImage)).setImageResource(imageList[position]);
        ((TextView) convertView.findViewById(R.id.gridText)).setText(imageName[position]);
        return convertView;
    }
}
