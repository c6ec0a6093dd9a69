/*
 * Binds a header layout with a LinearLayout root and two text views, bridge_server and
 * coreApiServerText, holding server labels. inflate builds the tree from
 * R.layout.navigation_header_api_dev and passes the root to bind. bind finds both children by id
 * in order and throws naming the first one that is absent.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranoza.dranoza.R;

public final class NavigationHeaderApiDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bridgeServer;

  @NonNull
  public final TextView coreApiServerText;

  private NavigationHeaderApiDevBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bridgeServer, @NonNull TextView coreApiServerText) {
    this.rootView = rootView;
    this.bridgeServer = bridgeServer;
    this.coreApiServerText = coreApiServerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHeaderApiDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHeaderApiDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_header_api_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up bridge_server first and coreApiServerText second; rootView must be a LinearLayout for
   * the cast at the end.
   */
  @NonNull
  public static NavigationHeaderApiDevBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If bridge_server is missing, id stays R.id.bridge_server and the second lookup is skipped,
    // so only one missing view is ever reported.
    missingId: {
      id = R.id.bridge_server;
      TextView bridgeServer = ViewBindings.findChildViewById(rootView, id);
      if (bridgeServer == null) {
        break missingId;
      }

      id = R.id.coreApiServerText;
      TextView coreApiServerText = ViewBindings.findChildViewById(rootView, id);
      if (coreApiServerText == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new NavigationHeaderApiDevBinding((LinearLayout) rootView, bridgeServer,
          coreApiServerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
