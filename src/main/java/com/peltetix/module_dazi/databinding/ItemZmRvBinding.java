/*
 * Binds the item_zm_rv layout, a ConstraintLayout root with a single TextView exposed as zm.
 * inflate builds the tree and passes it to bind. bind returns a holder only when that child is
 * found and the root is a ConstraintLayout. A missing child produces a NullPointerException that
 * names its ID.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

public final class ItemZmRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zm;

  private ItemZmRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView zm) {
    this.rootView = rootView;
    this.zm = zm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZmRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached, and its XML layout params are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZmRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then optionally added, so bind receives the layout's own root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_zm_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZmRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zm;
      TextView zm = ViewBindings.findChildViewById(rootView, id);
      if (zm == null) {
        break missingId;
      }

      return new ItemZmRvBinding((ConstraintLayout) rootView, zm);
    }
    // Reached only through the break; converts the ID into its resource name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
