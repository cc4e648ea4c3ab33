/*
 * Binds one entry row. inflate creates the row from its layout, and bind finds the title view,
 * throwing with the resource name when it is missing.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Binding for R.layout.item_main_entry, a LinearLayout root holding the entry title tvEntryTitle.
 */
public final class ItemMainEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEntryTitle;

  private ItemMainEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEntryTitle) {
    this.rootView = rootView;
    this.tvEntryTitle = tvEntryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bindAdapter reaches this three-argument inflate by reflection, passing the list as parent
    // and false. The row therefore gets the list's layout params but is not added here;
    // RecyclerView adds it.
    View root = inflater.inflate(R.layout.item_main_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_entry_title;
      TextView tvEntryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemMainEntryBinding((LinearLayout) rootView, tvEntryTitle);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
