/*
 * Gives typed access to the views of the rules-of-road screen: a ScrollView root holding a
 * checkbox, a header image, a title, a subtitle and three groups of image, subtitle and text.
 * Either inflate overload builds the tree from R.layout.fragment_rules_of_road and passes its root
 * to bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent. The object holds only final references into that one tree, so it is tied to the view
 * tree it was built from.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class FragmentRulesOfRoadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ruleOfRoad1;

  @NonNull
  public final TextView ruleOfRoad1Subtitle;

  @NonNull
  public final TextView ruleOfRoad1Text;

  @NonNull
  public final ImageView ruleOfRoad2;

  @NonNull
  public final TextView ruleOfRoad2Subtitle;

  @NonNull
  public final TextView ruleOfRoad2Text;

  @NonNull
  public final ImageView ruleOfRoad3;

  @NonNull
  public final TextView ruleOfRoad3Subtitle;

  @NonNull
  public final TextView ruleOfRoad3Text;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only stores the views bind has already found; it does no lookups or checks of its own.
   */
  private FragmentRulesOfRoadBinding(@NonNull ScrollView rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView image, @NonNull ImageView ruleOfRoad1,
      @NonNull TextView ruleOfRoad1Subtitle, @NonNull TextView ruleOfRoad1Text,
      @NonNull ImageView ruleOfRoad2, @NonNull TextView ruleOfRoad2Subtitle,
      @NonNull TextView ruleOfRoad2Text, @NonNull ImageView ruleOfRoad3,
      @NonNull TextView ruleOfRoad3Subtitle, @NonNull TextView ruleOfRoad3Text,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ruleOfRoad1 = ruleOfRoad1;
    this.ruleOfRoad1Subtitle = ruleOfRoad1Subtitle;
    this.ruleOfRoad1Text = ruleOfRoad1Text;
    this.ruleOfRoad2 = ruleOfRoad2;
    this.ruleOfRoad2Subtitle = ruleOfRoad2Subtitle;
    this.ruleOfRoad2Text = ruleOfRoad2Text;
    this.ruleOfRoad3 = ruleOfRoad3;
    this.ruleOfRoad3Subtitle = ruleOfRoad3Subtitle;
    this.ruleOfRoad3Text = ruleOfRoad3Text;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Returns the same ScrollView that bind received, typed more narrowly than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout params on the XML root, so the caller must
   * supply params when adding the root to a container.
   */
  @NonNull
  public static FragmentRulesOfRoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRulesOfRoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because LayoutInflater returns the parent, not the inflated root, when
    // it attaches; passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_rules_of_road, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself;
   * rootView must be a ScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentRulesOfRoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; for
    // example, if checkbox is found but image is not, id is R.id.image at the throw.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rule_of_road1;
      ImageView ruleOfRoad1 = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad1 == null) {
        break missingId;
      }

      id = R.id.rule_of_road1_subtitle;
      TextView ruleOfRoad1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad1Subtitle == null) {
        break missingId;
      }

      id = R.id.rule_of_road1_text;
      TextView ruleOfRoad1Text = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad1Text == null) {
        break missingId;
      }

      id = R.id.rule_of_road2;
      ImageView ruleOfRoad2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad2 == null) {
        break missingId;
      }

      id = R.id.rule_of_road2_subtitle;
      TextView ruleOfRoad2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad2Subtitle == null) {
        break missingId;
      }

      id = R.id.rule_of_road2_text;
      TextView ruleOfRoad2Text = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad2Text == null) {
        break missingId;
      }

      id = R.id.rule_of_road3;
      ImageView ruleOfRoad3 = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad3 == null) {
        break missingId;
      }

      id = R.id.rule_of_road3_subtitle;
      TextView ruleOfRoad3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad3Subtitle == null) {
        break missingId;
      }

      id = R.id.rule_of_road3_text;
      TextView ruleOfRoad3Text = ViewBindings.findChildViewById(rootView, id);
      if (ruleOfRoad3Text == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new FragmentRulesOfRoadBinding((ScrollView) rootView, checkbox, image, ruleOfRoad1,
          ruleOfRoad1Subtitle, ruleOfRoad1Text, ruleOfRoad2, ruleOfRoad2Subtitle, ruleOfRoad2Text,
          ruleOfRoad3, ruleOfRoad3Subtitle, ruleOfRoad3Text, subTitle, title);
    }
    // Turns the numeric id into its resource name, so the message names the view as the layout XML
    // does rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
