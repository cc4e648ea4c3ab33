/*
 * Binds the shared entries page layout. inflate builds the view tree, and bind looks up the list
 * and the title under the root. bind returns a binding only when both are found; otherwise it
 * throws, naming the first missing id.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Binding for R.layout.fragment_main_entries, a LinearLayout root holding the page title tvPageTitle
 * above the entry list rvEntries.
 */
public final class FragmentMainEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final TextView tvPageTitle;

  private FragmentMainEntriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEntries, @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.rvEntries = rvEntries;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here because inflating with attach true returns the parent, not this root;
    // the root is added by hand afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_main_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEntriesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break to one shared error path, with id left at
    // the id that failed.
    missingId: {
      id = R.id.rv_entries;
      RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentMainEntriesBinding((LinearLayout) rootView, rvEntries, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
