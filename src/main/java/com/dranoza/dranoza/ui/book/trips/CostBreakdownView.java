/*
 * Shows a vertical list of charges, either grouped under one date header per cost item or as a
 * flat list of estimated charges. Both public setters clear the existing child views, then inflate
 * one row per charge with its description and currency-formatted cost. formatHelper and timeHelper
 * are injected fields, so rows can only be built after injection has run.
 */
package com.dranoza.dranoza.ui.book.trips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranoza.libui.ViewHelper;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.Charge;
import com.dranoza.dranoza.model.CostItem;

import java.util.List;

import java8.util.stream.StreamSupport;

import javax.inject.Inject;

public class CostBreakdownView extends Hilt_CostBreakdownView {
    @Inject
    FormatHelper formatHelper;

    @Inject
    TimeHelper timeHelper;

    public CostBreakdownView(final Context context) {
        super(context);
        init();
    }

    public CostBreakdownView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CostBreakdownView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Replaces all rows: each cost item becomes a date header followed by its charges, so two
     * items with two charges each give six child views.
     */
    public void setCostItems(List<CostItem> costItems) {
        removeAllViews();
        StreamSupport.stream(costItems).forEach(this::addCostItem);
    }

    /**
     * Replaces all rows with the given charges and adds no date header.
     */
    public void setEstimatedCharges(List<Charge> charges) {
        removeAllViews();
        addCharges(charges);
    }

    /**
     * Called by every constructor, so rows stack top to bottom whatever attributes are passed.
     */
    private void init() {
        setOrientation(VERTICAL);
    }

    private void addCostItem(CostItem costItem) {
        addDateHeader(timeHelper.formatShortDateISO(costItem.getChargeDate()));
        addCharges(costItem.getChargeList());
    }

    private void addCharges(List<Charge> charges) {
        StreamSupport.stream(charges).forEach(charge -> {
            final View costBreakdownRow = inflateAndAdd(R.layout.cost_breakdown_view);
            ViewHelper.setSubviewText(costBreakdownRow, R.id.description, charge.getDescription());
            ViewHelper.setSubviewText(costBreakdownRow, R.id.cost, formattedCost(charge));
        });
    }

    private void addDateHeader(String dateText) {
        ((TextView)inflateAndAdd(R.layout.cost_item_date_view)).setText(dateText);
    }

    private View inflateAndAdd(int layoutId) {
        final LayoutInflater li = LayoutInflater.from(getContext());
        // Inflated with no parent, so the root element's layout attributes are ignored when the
        // row is added.
        final View view = li.inflate(layoutId, null);
        addView(view);
        return view;
    }

    private CharSequence formattedCost(Charge charge) {
        return formatHelper.getFormattedMonetaryValue(charge.getCurrency(), charge.getCost());
    }
}
