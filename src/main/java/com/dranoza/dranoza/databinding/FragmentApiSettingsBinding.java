/*
 * Binds the API settings layout, a ScrollView of radio buttons, text fields and buttons, to typed
 * fields. inflate creates the fragment_api_settings tree and passes its root to bind. bind fetches
 * each child by id in a fixed order and returns a holder only if all are present. Otherwise it
 * throws a NullPointerException with the first absent id's name. Unlike the two account bindings,
 * the root has no second public field and no child is a nested binding.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dranoza.sharedui.components.SingleLineItem;
import com.dranoza.dranoza.R;

public final class FragmentApiSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view bind was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * SingleLineItem comes from the shared UI components; if the api_fixtures_button view has
   * another type, the typed assignment fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final SingleLineItem apiFixturesButton;

  @NonNull
  public final TextView coreApiServerText;

  @NonNull
  public final RadioButton customRadio;

  @NonNull
  public final EditText customUrlText;

  @NonNull
  public final LinearLayout devNamespaceLayout;

  @NonNull
  public final EditText devNamespaceText;

  @NonNull
  public final RadioButton devRadio;

  @NonNull
  public final RadioButton dogfoodRadio;

  @NonNull
  public final RadioButton productionRadio;

  @NonNull
  public final MaterialButton saveSettingsButton;

  @NonNull
  public final RadioButton trainingRadio;

  private FragmentApiSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SingleLineItem apiFixturesButton, @NonNull TextView coreApiServerText,
      @NonNull RadioButton customRadio, @NonNull EditText customUrlText,
      @NonNull LinearLayout devNamespaceLayout, @NonNull EditText devNamespaceText,
      @NonNull RadioButton devRadio, @NonNull RadioButton dogfoodRadio,
      @NonNull RadioButton productionRadio, @NonNull MaterialButton saveSettingsButton,
      @NonNull RadioButton trainingRadio) {
    this.rootView = rootView;
    this.apiFixturesButton = apiFixturesButton;
    this.coreApiServerText = coreApiServerText;
    this.customRadio = customRadio;
    this.customUrlText = customUrlText;
    this.devNamespaceLayout = devNamespaceLayout;
    this.devNamespaceText = devNamespaceText;
    this.devRadio = devRadio;
    this.dogfoodRadio = dogfoodRadio;
    this.productionRadio = productionRadio;
    this.saveSettingsButton = saveSettingsButton;
    this.trainingRadio = trainingRadio;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApiSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApiSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, for bind
    // to cast to ScrollView. addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_api_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApiSettingsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // The ids here mix snake_case and camelCase names, and each must match the layout exactly.
      // The lookup order decides which id is reported when several are missing: with customRadio
      // and trainingRadio both absent, the message names customRadio.
      id = R.id.api_fixtures_button;
      SingleLineItem apiFixturesButton = ViewBindings.findChildViewById(rootView, id);
      if (apiFixturesButton == null) {
        break missingId;
      }

      id = R.id.coreApiServerText;
      TextView coreApiServerText = ViewBindings.findChildViewById(rootView, id);
      if (coreApiServerText == null) {
        break missingId;
      }

      id = R.id.customRadio;
      RadioButton customRadio = ViewBindings.findChildViewById(rootView, id);
      if (customRadio == null) {
        break missingId;
      }

      id = R.id.customUrlText;
      EditText customUrlText = ViewBindings.findChildViewById(rootView, id);
      if (customUrlText == null) {
        break missingId;
      }

      id = R.id.devNamespaceLayout;
      LinearLayout devNamespaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (devNamespaceLayout == null) {
        break missingId;
      }

      id = R.id.devNamespaceText;
      EditText devNamespaceText = ViewBindings.findChildViewById(rootView, id);
      if (devNamespaceText == null) {
        break missingId;
      }

      id = R.id.devRadio;
      RadioButton devRadio = ViewBindings.findChildViewById(rootView, id);
      if (devRadio == null) {
        break missingId;
      }

      id = R.id.dogfoodRadio;
      RadioButton dogfoodRadio = ViewBindings.findChildViewById(rootView, id);
      if (dogfoodRadio == null) {
        break missingId;
      }

      id = R.id.productionRadio;
      RadioButton productionRadio = ViewBindings.findChildViewById(rootView, id);
      if (productionRadio == null) {
        break missingId;
      }

      id = R.id.saveSettingsButton;
      MaterialButton saveSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSettingsButton == null) {
        break missingId;
      }

      id = R.id.trainingRadio;
      RadioButton trainingRadio = ViewBindings.findChildViewById(rootView, id);
      if (trainingRadio == null) {
        break missingId;
      }

      // The ScrollView cast comes only after every lookup. A root of another type with all
      // children present fails here with ClassCastException, while a missing child is reported
      // first as a NullPointerException.
      return new FragmentApiSettingsBinding((ScrollView) rootView, apiFixturesButton,
          coreApiServerText, customRadio, customUrlText, devNamespaceLayout, devNamespaceText,
          devRadio, dogfoodRadio, productionRadio, saveSettingsButton, trainingRadio);
    }
    // The id is resolved to a name such as "com.dranoza.dranoza:id/devRadio" so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
