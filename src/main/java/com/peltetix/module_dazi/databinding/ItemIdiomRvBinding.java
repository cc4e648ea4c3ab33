/*
 * Wraps the item_idiom_rv layout, a ConstraintLayout root with a single TextView, tvIdiom. Either
 * inflate overload inflates the layout and passes the tree to bind, which looks up tvIdiom by ID.
 * bind returns the holder only if that view exists; otherwise it throws a NullPointerException
 * naming the missing ID.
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

public final class ItemIdiomRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIdiom;

  private ItemIdiomRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIdiom) {
    this.rootView = rootView;
    this.tvIdiom = tvIdiom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdiomRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdiomRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so root stays the layout's own root;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_idiom_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdiomRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_idiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemIdiomRvBinding((ConstraintLayout) rootView, tvIdiom);
    }
    // Turns the numeric ID into its resource name, e.g. one ending in id/tv_idiom, so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
