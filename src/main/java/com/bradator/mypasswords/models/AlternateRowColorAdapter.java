/*
 * Extends SimpleAdapter so that list rows alternate between two light background colors by
 * position, while the parent class still binds the map data into each row's views.
 */
package com.bradator.mypasswords.models;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class AlternateRowColorAdapter extends SimpleAdapter {

        private int[] colors = new int[] { Color.parseColor("#fcfcfc"), Color.parseColor("#f2f2f2") };

        public AlternateRowColorAdapter(final Context context, final List<? extends Map<String, ?>> data, final int resource, final String[] from, final int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View view = super.getView(position, convertView, parent);
            // Position modulo the two-entry array picks the color: even rows get the first, odd
            // rows the second; position 5 gives 5 % 2 = 1.
            final int colorPos = position % colors.length;
            view.setBackgroundColor(colors[colorPos]);
            return view;
        }
    }
