/*
 * Feeds a spinner one row per string in itemNames, each inflated from custom_spinner_items with
 * its text set to that string. getItem returns null and getItemId returns 0 for every position, so
 * callers read the choice by position from their own array.
 */
package com.bradator.mypasswords.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradator.mypasswords.R;

public class SpinnerAdapter extends BaseAdapter{
    Context context;
    String[] itemNames;
    LayoutInflater inflater;

    public SpinnerAdapter(Context applicationContext, String[] itemNames) {

        this.context = applicationContext;
        this.itemNames = itemNames;

        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        return itemNames.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call, and the passed-in view is never reused.
        view = inflater.inflate(R.layout.custom_spinner_items,null);

        TextView names = view.findViewById(R.id.textView);
        names.setText(itemNames[i]);

        return view;
    }
}
