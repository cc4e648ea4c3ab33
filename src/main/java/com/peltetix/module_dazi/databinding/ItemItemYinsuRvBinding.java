/*
 * Binds the item_item_yinsu_rv layout, a LinearLayout root with one TextView child, exposed as yb.
 * inflate builds the tree and passes it to bind. bind succeeds only when that child is present and
 * the root is a LinearLayout. Otherwise it throws: a NullPointerException naming the missing ID,
 * or a ClassCastException from the cast.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

public final class ItemItemYinsuRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yb;

  private ItemItemYinsuRvBinding(@NonNull LinearLayout rootView, @NonNull TextView yb) {
    this.rootView = rootView;
    this.yb = yb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemYinsuRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, nothing is attached and the root's layout params from XML are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemYinsuRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then optionally added, so the returned root is the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_item_yinsu_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemYinsuRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.yb;
      TextView yb = ViewBindings.findChildViewById(rootView, id);
      if (yb == null) {
        break missingId;
      }

      return new ItemItemYinsuRvBinding((LinearLayout) rootView, yb);
    }
    // Reached only through the break above; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
