/*
 * Finds an image, a name label and a selection indicator inside an item's source view and stores
 * them in a ModelViewHolder. unbind later nulls the same three fields. Lookups run eagerly in the
 * constructor, so a missing or mistyped view fails at construction, and a repeated unbind throws.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class ModelViewHolder_ViewBinding implements Unbinder {
  private ModelViewHolder target;

  public ModelViewHolder_ViewBinding(ModelViewHolder target, View source) {
    this.target = target;

    target.modelImage = Utils.findRequiredViewAsType(source, R.id.modelImageView, "field 'modelImage'", ImageView.class);
    target.modelName = Utils.findRequiredViewAsType(source, R.id.name, "field 'modelName'", TextView.class);
    // The indicator's ID comes from com.zc.android.R, while the image and name IDs come from the
    // app's R.
    target.itemSelectedIndicator = Utils.findRequiredViewAsType(source, com.zc.android.R.id.item_selected_indicator, "field 'itemSelectedIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelImage = null;
    target.modelName = null;
    target.itemSelectedIndicator = null;
  }
}
