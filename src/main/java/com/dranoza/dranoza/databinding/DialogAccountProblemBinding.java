/*
 * Gives typed access to the dialog_account_problem layout: its LinearLayout root plus a
 * description text, a resolve button and a toolbar. inflate builds the view tree and hands it to
 * bind, which looks up each child by id and only then constructs the binding, so a returned
 * instance never holds a null view. The toolbar id comes from a separate library R class, not this
 * app's R.
 */
package com.dranoza.dranoza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dranoza.dranoza.R;

public final class DialogAccountProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView problemDescription;

  @NonNull
  public final Button resolveProblemButton;

  @NonNull
  public final Toolbar toolbar;

  private DialogAccountProblemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView problemDescription, @NonNull Button resolveProblemButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.problemDescription = problemDescription;
    this.resolveProblemButton = resolveProblemButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountProblemBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break it names the first view the layout
    // lacks.
    int id;
    missingId: {
      id = R.id.problem_description;
      TextView problemDescription = rootView.findViewById(R.id.problem_description);
      if (problemDescription == null) {
        break missingId;
      }

      id = R.id.resolve_problem_button;
      Button resolveProblemButton = rootView.findViewById(R.id.resolve_problem_button);
      if (resolveProblemButton == null) {
        break missingId;
      }

      id = com.zc.android.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(com.zc.android.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogAccountProblemBinding((LinearLayout) rootView, problemDescription,
          resolveProblemButton, toolbar);
    }
    // For example, if resolve_problem_button is absent, the block breaks with id set to it and the
    // message ends with that resource's full name; getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
