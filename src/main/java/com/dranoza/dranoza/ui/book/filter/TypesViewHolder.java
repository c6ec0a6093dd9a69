/*
 * Shows one vehicle type row: its image, its name as given and a selection indicator. Holders that
 * share one AtomicReference can see the indicator last bound as selected. A tap hides that
 * indicator and shows this row's indicator at once, and the given listener runs after 200 ms.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.databinding.VehicleTypesAndModelsBinding;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.ImmediateAndDelayedOnClickListener;
import com.dranoza.dranoza.model.VehicleType;

import java.util.concurrent.atomic.AtomicReference;

public class TypesViewHolder extends RecyclerView.ViewHolder {
    private final VehicleTypesAndModelsBinding binding;
    /**
     * This reference is shared with other holders and holds the indicator of the last row bound as
     * selected. It may be null, so the click code checks it first.
     */
    private AtomicReference<ImageView> previousItemSelectedIndicator;

    TypesViewHolder(VehicleTypesAndModelsBinding binding, AtomicReference<ImageView> previousItemSelectedIndicator) {
        super(binding.getRoot());
        this.previousItemSelectedIndicator = previousItemSelectedIndicator;
        this.binding = binding;
    }

    public void bind(VehicleType vehicleType, ImageHelper imageHelper, boolean isSelected, View.OnClickListener listener) {
        imageHelper.loadImage(this.binding.modelImageView, vehicleType.getImage(), R.drawable.vehicle_placeholder);
        this.binding.name.setText(vehicleType.getName());
        // Visibility is set on every bind because a recycled holder may still show a previous
        // item's indicator. Only a selected row records its indicator in the shared reference.
        this.binding.itemSelectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (isSelected) {
            this.previousItemSelectedIndicator.set(this.binding.itemSelectedIndicator);
        }
        // Move the selection indicator right away; the listener runs after a short delay
        this.itemView.setOnClickListener(new ImmediateAndDelayedOnClickListener(new Runnable() {
            @Override
            public void run() {
                // The reference is null if no row has been bound as selected, so there is nothing
                // to hide.
                if (TypesViewHolder.this.previousItemSelectedIndicator.get() != null) {
                    TypesViewHolder.this.previousItemSelectedIndicator.get().setVisibility(View.GONE);
                }
                TypesViewHolder.this.binding.itemSelectedIndicator.setVisibility(View.VISIBLE);
            }
        }, listener, 200L));
    }
}
