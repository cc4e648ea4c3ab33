/*
 * Binds the item_word layout, a CardView root with nine required children: two LinearLayouts, six
 * TextViews and an ImageView. inflate creates the tree and passes it to bind. bind looks the
 * children up in a fixed order, from detail_ll through word, and constructs the holder only after
 * all nine are found. The first ID that cannot be found stops the sequence and is named in a
 * NullPointerException, so any layout change to these IDs or their widget types must be matched
 * here.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

public final class ItemWordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A LinearLayout reference of its own, so callers can change this whole group, for example its
   * visibility, apart from the rest of the card.
   */
  @NonNull
  public final LinearLayout detailLl;

  @NonNull
  public final TextView exampleC;

  @NonNull
  public final TextView exampleE;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView part;

  /**
   * An ImageView stored separately from the text fields, so callers can attach behaviour such as a
   * click listener to it.
   */
  @NonNull
  public final ImageView showDetail;

  @NonNull
  public final TextView tvSymbols;

  @NonNull
  public final TextView word;

  private ItemWordBinding(@NonNull CardView rootView, @NonNull LinearLayout detailLl,
      @NonNull TextView exampleC, @NonNull TextView exampleE, @NonNull TextView explanation,
      @NonNull LinearLayout ll, @NonNull TextView part, @NonNull ImageView showDetail,
      @NonNull TextView tvSymbols, @NonNull TextView word) {
    this.rootView = rootView;
    this.detailLl = detailLl;
    this.exampleC = exampleC;
    this.exampleE = exampleE;
    this.explanation = explanation;
    this.ll = ll;
    this.part = part;
    this.showDetail = showDetail;
    this.tvSymbols = tvSymbols;
    this.word = word;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the CardView itself is returned and bound; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error names the exact view missing; e.g. if detail_ll,
    // example_c and example_e are found but explanation is not, the message ends with
    // id/explanation.
    int id;
    missingId: {
      id = R.id.detail_ll;
      LinearLayout detailLl = ViewBindings.findChildViewById(rootView, id);
      if (detailLl == null) {
        break missingId;
      }

      id = R.id.example_c;
      TextView exampleC = ViewBindings.findChildViewById(rootView, id);
      if (exampleC == null) {
        break missingId;
      }

      id = R.id.example_e;
      TextView exampleE = ViewBindings.findChildViewById(rootView, id);
      if (exampleE == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      // Each lookup is typed to the field it fills; if the view under an ID is a different widget
      // class, the assignment fails with ClassCastException, not the missing-ID error.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.part;
      TextView part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }

      id = R.id.show_detail;
      ImageView showDetail = ViewBindings.findChildViewById(rootView, id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.tv_symbols;
      TextView tvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbols == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The layout root must be a CardView for this cast; all nine children are known non-null by
      // now.
      return new ItemWordBinding((CardView) rootView, detailLl, exampleC, exampleE, explanation,
          ll, part, showDetail, tvSymbols, word);
    }
    // Only reached through a break; getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
