/*
 * Shows one vehicle model row: its image, a make-and-model label and a selection indicator.
 * Holders that share the same AtomicReference track which indicator was last bound as selected. A
 * tap hides that indicator and shows this row's indicator at once, and the given listener runs
 * after 200 ms.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.databinding.VehicleTypesAndModelsBinding;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.ImmediateAndDelayedOnClickListener;
import com.dranoza.dranoza.model.Model;

import java.util.concurrent.atomic.AtomicReference;

class ModelViewHolder extends RecyclerView.ViewHolder {
    private final VehicleTypesAndModelsBinding binding;
    /**
     * This reference is shared with other holders and holds the indicator of the last row bound as
     * selected. It may be null, which the click code checks.
     */
    private AtomicReference<ImageView> previousItemSelectedIndicator;

    ModelViewHolder(VehicleTypesAndModelsBinding binding, AtomicReference<ImageView> previousItemSelectedIndicator) {
        super(binding.getRoot());
        this.previousItemSelectedIndicator = previousItemSelectedIndicator;
        this.binding = binding;
    }

    /**
     * Fills the format_vehicle_make_model resource with the make as the first argument and the
     * name as the second, so that resource decides how the label looks.
     */
    private String composeDisplayName(Model model) {
        return this.itemView.getContext().getString(R.string.format_vehicle_make_model, model.getMake(), model.getName());
    }

    public void bind(Model model, ImageHelper imageHelper, boolean isSelected, View.OnClickListener listener) {
        imageHelper.loadImage(this.binding.modelImageView, model.getImage(), R.drawable.vehicle_placeholder);
        this.binding.name.setText(composeDisplayName(model));
        // Visibility is set on every bind because a recycled holder may still show an earlier
        // item's indicator. Only a selected row stores its indicator in the shared reference.
        this.binding.itemSelectedIndicator.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (isSelected) {
            this.previousItemSelectedIndicator.set(this.binding.itemSelectedIndicator);
        }
        // Move the selection indicator right away; the listener runs after a short delay
        this.itemView.setOnClickListener(new ImmediateAndDelayedOnClickListener(new Runnable() {
            @Override
            public void run() {
                // The reference is null when no row has been bound as selected, so there is
                // nothing to hide.
                if (ModelViewHolder.this.previousItemSelectedIndicator.get() != null) {
                    ModelViewHolder.this.previousItemSelectedIndicator.get().setVisibility(View.GONE);
                }
                ModelViewHolder.this.binding.itemSelectedIndicator.setVisibility(View.VISIBLE);
            }
        }, listener, 200L));
    }
}
