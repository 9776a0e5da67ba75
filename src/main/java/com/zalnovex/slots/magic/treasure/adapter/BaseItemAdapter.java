/*
 * Partial ItemAdapter that supplies observer bookkeeping and a null drop-down view, leaving
 * getCount and getView to subclasses.
 */
package com.zalnovex.slots.magic.treasure.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseItemAdapter
        implements ItemAdapter
{
    private List<DataSetObserver> observers;

    @Override
    public View getDropDownView(View view, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // The list is created on the first registration, so unregistering before any registration
        // does nothing; registering the same observer twice stores it twice.
        if (this.observers == null)
            this.observers = new LinkedList<DataSetObserver>();
        this.observers.add(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (this.observers != null)
            this.observers.remove(dataSetObserver);
    }

}
