/*
 * Fills the image, label and selection indicator fields of a TypesViewHolder from an item's source
 * view, and clears them once in unbind. It looks up the same modelImageView and name IDs as the
 * model holder, so both holders can bind item layouts that share those IDs.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranoza.dranoza.R;

public class TypesViewHolder_ViewBinding implements Unbinder {
  private TypesViewHolder target;

  public TypesViewHolder_ViewBinding(TypesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or is not an ImageView, so a layout
    // change surfaces here and not at first use.
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.modelImageView, "field 'typeImage'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.name, "field 'typeName'", TextView.class);
    target.itemSelectedIndicator = Utils.findRequiredViewAsType(source, com.zc.android.R.id.item_selected_indicator, "field 'itemSelectedIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypesViewHolder target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImage = null;
    target.typeName = null;
    target.itemSelectedIndicator = null;
  }
}
