package com.dranoza.dranoza.shared;

import android.content.Context;
import android.view.LayoutInflater;

import javax.inject.Inject;

public class LayoutInflaterFactory {

    @Inject
    public LayoutInflaterFactory() {
    }

    /**
     * The inflater of the given context (so it inflates with that context's theme).
     */
    public LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
