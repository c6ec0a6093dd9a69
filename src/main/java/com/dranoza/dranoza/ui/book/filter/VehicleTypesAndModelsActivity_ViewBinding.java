/*
 * Connects an activity's toolbar, view pager and two filter buttons to its fields, and routes
 * clicks on those buttons to onModelFilterSelected and onTypeFilterSelected. The one-argument
 * constructor searches the window's decor view, so it only finds these views after the activity's
 * content view is in place. Each button is stored in the activity and also kept in its own holder
 * field, so unbind can remove its listener. unbind clears everything once and throws on a second
 * call.
 */
package com.dranoza.dranoza.ui.book.filter;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.android.R;

public class VehicleTypesAndModelsActivity_ViewBinding implements Unbinder {
  private VehicleTypesAndModelsActivity target;

  private View view7f0a0348;

  private View view7f0a0541;

  public VehicleTypesAndModelsActivity_ViewBinding(VehicleTypesAndModelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleTypesAndModelsActivity_ViewBinding(final VehicleTypesAndModelsActivity target,
      View source) {
    this.target = target;

    View view;
    // In this file the unqualified R is com.zc.android.R, so the toolbar and pager IDs come from
    // there, while the button IDs are written with the app's full R name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The button is first fetched untyped because the same view is needed both for the click
    // listener and, after castView checks that it is a Button, for the activity field.
    view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.model_filter_button, "field 'modelFilterButton' and method 'onModelFilterSelected'");
    target.modelFilterButton = Utils.castView(view, com.dranoza.dranoza.R.id.model_filter_button, "field 'modelFilterButton'", Button.class);
    view7f0a0348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModelFilterSelected();
      }
    });
    view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.type_filter_button, "field 'typeFilterButton' and method 'onTypeFilterSelected'");
    target.typeFilterButton = Utils.castView(view, com.dranoza.dranoza.R.id.type_filter_button, "field 'typeFilterButton'", Button.class);
    view7f0a0541 = view;
    // Clicks are debounced, so rapid taps on the type filter call onTypeFilterSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeFilterSelected();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTypesAndModelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.modelFilterButton = null;
    target.typeFilterButton = null;

    view7f0a0348.setOnClickListener(null);
    view7f0a0348 = null;
    view7f0a0541.setOnClickListener(null);
    view7f0a0541 = null;
  }
}
