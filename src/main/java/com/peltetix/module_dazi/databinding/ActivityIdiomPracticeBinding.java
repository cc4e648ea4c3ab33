/*
 * Gives typed access to the idiom practice screen: a read button, an input field, a list and five
 * text views. Every way in ends in bind, whether through the inflate overloads or on a root
 * inflated elsewhere. bind resolves the eight children in field order and creates the holder only
 * when each is found. The first absent one stops the search and is named in a
 * NullPointerException, so later absent children surface only after it is restored.
 */
package com.peltetix.module_dazi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltetix.module_dazi.R;

/**
 * Binding for activity_idiom_practice, with a LinearLayout root.
 */
public final class ActivityIdiomPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDerivation;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvIdiom;

  @NonNull
  public final TextView tvPinyin;

  private ActivityIdiomPracticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRead,
      @NonNull EditText etInput, @NonNull RecyclerView rv, @NonNull TextView tvDerivation,
      @NonNull TextView tvExample, @NonNull TextView tvExplanation, @NonNull TextView tvIdiom,
      @NonNull TextView tvPinyin) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.etInput = etInput;
    this.rv = rv;
    this.tvDerivation = tvDerivation;
    this.tvExample = tvExample;
    this.tvExplanation = tvExplanation;
    this.tvIdiom = tvIdiom;
    this.tvPinyin = tvPinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdiomPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdiomPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_idiom_practice, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdiomPracticeBinding bind(@NonNull View rootView) {
    // id always holds the id under lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The found view is cast to EditText on assignment, so a different view type under et_input
      // throws ClassCastException here rather than a missing-view error.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_derivation;
      TextView tvDerivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDerivation == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_explanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tv_idiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      TextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      // Reached only when all eight children were found; a non-LinearLayout root makes this cast
      // throw.
      return new ActivityIdiomPracticeBinding((LinearLayout) rootView, btnRead, etInput, rv,
          tvDerivation, tvExample, tvExplanation, tvIdiom, tvPinyin);
    }
    // getResourceName returns the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
