/*
 * Holds direct references to the five TextViews of the item_history_rv layout, whose root is a
 * LinearLayout, so callers can set text without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind looks up each required child by ID in a fixed order and
 * builds the holder only when every one is found. A missing child stops binding with a
 * NullPointerException that names the resource, so removing or renaming one of these IDs in the
 * layout fails as soon as binding runs.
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

public final class ItemHistoryRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView timeCreate;

  @NonNull
  public final TextView timeLength;

  @NonNull
  public final TextView type;

  private ItemHistoryRvBinding(@NonNull LinearLayout rootView, @NonNull TextView right,
      @NonNull TextView speed, @NonNull TextView timeCreate, @NonNull TextView timeLength,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.right = right;
    this.speed = speed;
    this.timeCreate = timeCreate;
    this.timeLength = timeLength;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so root is the layout's own
    // root view, which bind needs; parent still supplies layout params, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_history_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRvBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so after a break it names the first view not found; e.g. if
    // right is found but speed is not, the message ends with id/speed.
    int id;
    missingId: {
      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.time_create;
      TextView timeCreate = ViewBindings.findChildViewById(rootView, id);
      if (timeCreate == null) {
        break missingId;
      }

      id = R.id.time_length;
      TextView timeLength = ViewBindings.findChildViewById(rootView, id);
      if (timeLength == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemHistoryRvBinding((LinearLayout) rootView, right, speed, timeCreate,
          timeLength, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
