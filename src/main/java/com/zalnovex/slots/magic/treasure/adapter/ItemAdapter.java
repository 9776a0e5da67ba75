/*
 * Minimal adapter contract: an item count, a view for each position, a drop-down view, and
 * registration of data-set observers.
 */
package com.zalnovex.slots.magic.treasure.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapter {
    int getCount();

    View getDropDownView(View view, ViewGroup viewGroup);

    View getView(int i, View view, ViewGroup viewGroup);

    void registerDataSetObserver(DataSetObserver dataSetObserver);

    void unregisterDataSetObserver(DataSetObserver dataSetObserver);
}
