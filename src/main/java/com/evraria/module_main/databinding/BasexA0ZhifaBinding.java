/*
 * Binds the basex_a0_zhifa layout to typed references: a LinearLayout root holding 27 CardViews,
 * one TextView, two ImageViews and a RecyclerView. Both inflate overloads end in bind, which looks
 * up every view and is the only caller of the private constructor. A binding therefore exists only
 * when every listed view was found. Otherwise bind throws a NullPointerException naming the first
 * missing ID in lookup order. No state is held beyond the final view references, so an instance
 * stays tied to the one view tree it was bound from.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class BasexA0ZhifaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 26 lettered cards plus cardViewSound are all required, so none of these fields can be null
   * once a binding exists.
   */
  @NonNull
  public final CardView cardViewA;

  @NonNull
  public final CardView cardViewB;

  @NonNull
  public final CardView cardViewC;

  @NonNull
  public final CardView cardViewD;

  @NonNull
  public final CardView cardViewE;

  @NonNull
  public final CardView cardViewF;

  @NonNull
  public final CardView cardViewG;

  @NonNull
  public final CardView cardViewH;

  @NonNull
  public final CardView cardViewI;

  @NonNull
  public final CardView cardViewJ;

  @NonNull
  public final CardView cardViewK;

  @NonNull
  public final CardView cardViewL;

  @NonNull
  public final CardView cardViewM;

  @NonNull
  public final CardView cardViewN;

  @NonNull
  public final CardView cardViewO;

  @NonNull
  public final CardView cardViewP;

  @NonNull
  public final CardView cardViewQ;

  @NonNull
  public final CardView cardViewR;

  @NonNull
  public final CardView cardViewS;

  @NonNull
  public final CardView cardViewSound;

  @NonNull
  public final CardView cardViewT;

  @NonNull
  public final CardView cardViewU;

  @NonNull
  public final CardView cardViewV;

  @NonNull
  public final CardView cardViewW;

  @NonNull
  public final CardView cardViewX;

  @NonNull
  public final CardView cardViewY;

  @NonNull
  public final CardView cardViewZ;

  @NonNull
  public final TextView llJishu;

  @NonNull
  public final ImageView llReturn;

  @NonNull
  public final ImageView llYinxiao;

  /**
   * Only the RecyclerView reference is stored; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so callers must go through inflate or bind, where every argument is checked for null
   * first.
   */
  private BasexA0ZhifaBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewA,
      @NonNull CardView cardViewB, @NonNull CardView cardViewC, @NonNull CardView cardViewD,
      @NonNull CardView cardViewE, @NonNull CardView cardViewF, @NonNull CardView cardViewG,
      @NonNull CardView cardViewH, @NonNull CardView cardViewI, @NonNull CardView cardViewJ,
      @NonNull CardView cardViewK, @NonNull CardView cardViewL, @NonNull CardView cardViewM,
      @NonNull CardView cardViewN, @NonNull CardView cardViewO, @NonNull CardView cardViewP,
      @NonNull CardView cardViewQ, @NonNull CardView cardViewR, @NonNull CardView cardViewS,
      @NonNull CardView cardViewSound, @NonNull CardView cardViewT, @NonNull CardView cardViewU,
      @NonNull CardView cardViewV, @NonNull CardView cardViewW, @NonNull CardView cardViewX,
      @NonNull CardView cardViewY, @NonNull CardView cardViewZ, @NonNull TextView llJishu,
      @NonNull ImageView llReturn, @NonNull ImageView llYinxiao, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cardViewA = cardViewA;
    this.cardViewB = cardViewB;
    this.cardViewC = cardViewC;
    this.cardViewD = cardViewD;
    this.cardViewE = cardViewE;
    this.cardViewF = cardViewF;
    this.cardViewG = cardViewG;
    this.cardViewH = cardViewH;
    this.cardViewI = cardViewI;
    this.cardViewJ = cardViewJ;
    this.cardViewK = cardViewK;
    this.cardViewL = cardViewL;
    this.cardViewM = cardViewM;
    this.cardViewN = cardViewN;
    this.cardViewO = cardViewO;
    this.cardViewP = cardViewP;
    this.cardViewQ = cardViewQ;
    this.cardViewR = cardViewR;
    this.cardViewS = cardViewS;
    this.cardViewSound = cardViewSound;
    this.cardViewT = cardViewT;
    this.cardViewU = cardViewU;
    this.cardViewV = cardViewV;
    this.cardViewW = cardViewW;
    this.cardViewX = cardViewX;
    this.cardViewY = cardViewY;
    this.cardViewZ = cardViewZ;
    this.llJishu = llJishu;
    this.llReturn = llReturn;
    this.llYinxiao = llYinxiao;
    this.rvList = rvList;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static BasexA0ZhifaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasexA0ZhifaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to it; attaching is done
    // separately so that root is the layout's own root and not the parent. If attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.basex_a0_zhifa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failed lookup throws while the root may already be in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static BasexA0ZhifaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed.
    int id;
    // The labelled block acts as a single exit for every failed lookup: each null check breaks
    // out, skipping the constructor call and reaching the shared error path below.
    missingId: {
      id = R.id.cardViewA;
      // The search runs on the views below rootView, so an ID placed on the root element itself
      // would not be found here.
      CardView cardViewA = ViewBindings.findChildViewById(rootView, id);
      if (cardViewA == null) {
        break missingId;
      }

      id = R.id.cardViewB;
      CardView cardViewB = ViewBindings.findChildViewById(rootView, id);
      if (cardViewB == null) {
        break missingId;
      }

      id = R.id.cardViewC;
      CardView cardViewC = ViewBindings.findChildViewById(rootView, id);
      if (cardViewC == null) {
        break missingId;
      }

      id = R.id.cardViewD;
      CardView cardViewD = ViewBindings.findChildViewById(rootView, id);
      if (cardViewD == null) {
        break missingId;
      }

      id = R.id.cardViewE;
      CardView cardViewE = ViewBindings.findChildViewById(rootView, id);
      if (cardViewE == null) {
        break missingId;
      }

      id = R.id.cardViewF;
      CardView cardViewF = ViewBindings.findChildViewById(rootView, id);
      if (cardViewF == null) {
        break missingId;
      }

      id = R.id.cardViewG;
      CardView cardViewG = ViewBindings.findChildViewById(rootView, id);
      if (cardViewG == null) {
        break missingId;
      }

      id = R.id.cardViewH;
      CardView cardViewH = ViewBindings.findChildViewById(rootView, id);
      if (cardViewH == null) {
        break missingId;
      }

      id = R.id.cardViewI;
      CardView cardViewI = ViewBindings.findChildViewById(rootView, id);
      if (cardViewI == null) {
        break missingId;
      }

      id = R.id.cardViewJ;
      CardView cardViewJ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJ == null) {
        break missingId;
      }

      id = R.id.cardViewK;
      CardView cardViewK = ViewBindings.findChildViewById(rootView, id);
      if (cardViewK == null) {
        break missingId;
      }

      id = R.id.cardViewL;
      CardView cardViewL = ViewBindings.findChildViewById(rootView, id);
      if (cardViewL == null) {
        break missingId;
      }

      id = R.id.cardViewM;
      CardView cardViewM = ViewBindings.findChildViewById(rootView, id);
      if (cardViewM == null) {
        break missingId;
      }

      id = R.id.cardViewN;
      CardView cardViewN = ViewBindings.findChildViewById(rootView, id);
      if (cardViewN == null) {
        break missingId;
      }

      id = R.id.cardViewO;
      CardView cardViewO = ViewBindings.findChildViewById(rootView, id);
      if (cardViewO == null) {
        break missingId;
      }

      id = R.id.cardViewP;
      CardView cardViewP = ViewBindings.findChildViewById(rootView, id);
      if (cardViewP == null) {
        break missingId;
      }

      id = R.id.cardViewQ;
      CardView cardViewQ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewQ == null) {
        break missingId;
      }

      id = R.id.cardViewR;
      CardView cardViewR = ViewBindings.findChildViewById(rootView, id);
      if (cardViewR == null) {
        break missingId;
      }

      id = R.id.cardViewS;
      CardView cardViewS = ViewBindings.findChildViewById(rootView, id);
      if (cardViewS == null) {
        break missingId;
      }

      // The lookups follow the field order, with cardViewSound between S and T, so the reported ID
      // depends on this order when several views are absent.
      id = R.id.cardViewSound;
      CardView cardViewSound = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSound == null) {
        break missingId;
      }

      id = R.id.cardViewT;
      CardView cardViewT = ViewBindings.findChildViewById(rootView, id);
      if (cardViewT == null) {
        break missingId;
      }

      id = R.id.cardViewU;
      CardView cardViewU = ViewBindings.findChildViewById(rootView, id);
      if (cardViewU == null) {
        break missingId;
      }

      id = R.id.cardViewV;
      CardView cardViewV = ViewBindings.findChildViewById(rootView, id);
      if (cardViewV == null) {
        break missingId;
      }

      id = R.id.cardViewW;
      CardView cardViewW = ViewBindings.findChildViewById(rootView, id);
      if (cardViewW == null) {
        break missingId;
      }

      id = R.id.cardViewX;
      CardView cardViewX = ViewBindings.findChildViewById(rootView, id);
      if (cardViewX == null) {
        break missingId;
      }

      id = R.id.cardViewY;
      CardView cardViewY = ViewBindings.findChildViewById(rootView, id);
      if (cardViewY == null) {
        break missingId;
      }

      id = R.id.cardViewZ;
      CardView cardViewZ = ViewBindings.findChildViewById(rootView, id);
      if (cardViewZ == null) {
        break missingId;
      }

      // The remaining views use IDs written with underscores, while the Java names are camel case;
      // a renamed ID here must match the layout resource.
      id = R.id.ll_jishu;
      TextView llJishu = ViewBindings.findChildViewById(rootView, id);
      if (llJishu == null) {
        break missingId;
      }

      id = R.id.ll_return;
      ImageView llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_yinxiao;
      ImageView llYinxiao = ViewBindings.findChildViewById(rootView, id);
      if (llYinxiao == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BasexA0ZhifaBinding((LinearLayout) rootView, cardViewA, cardViewB, cardViewC,
          cardViewD, cardViewE, cardViewF, cardViewG, cardViewH, cardViewI, cardViewJ, cardViewK,
          cardViewL, cardViewM, cardViewN, cardViewO, cardViewP, cardViewQ, cardViewR, cardViewS,
          cardViewSound, cardViewT, cardViewU, cardViewV, cardViewW, cardViewX, cardViewY, cardViewZ,
          llJishu, llReturn, llYinxiao, rvList);
    }
    // getResourceName gives the full package:type/entry name. For example, if cardViewA is found
    // but cardViewB is not, id still equals R.id.cardViewB and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
