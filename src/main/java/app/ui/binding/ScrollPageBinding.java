/*
 * Holds forty-five views of one scrolling page, all passed into a single constructor. They are the
 * root, eighteen further LinearLayouts, seventeen TextViews, four ImageViews, three plain Views,
 * one ProgressBar and one ScrollView. The constructor's parameter order matches the field
 * declarations one for one, and it stores each argument as given, with no lookups or null checks.
 * The class has no getters, so callers read the public final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollPageBinding {
  /**
   * The page's root, kept exactly as the caller passed it.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout linearLayout;

  public final TextView textView;

  public final LinearLayout linearLayout2;

  /**
   * view, view2 and view3 are typed View, so any view fits, and reading them as a narrower type
   * needs a cast.
   */
  public final View view;

  public final LinearLayout linearLayout3;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final LinearLayout linearLayout4;

  public final TextView textView6;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final ImageView imageView;

  public final TextView textView7;

  public final TextView textView8;

  public final ImageView imageView2;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final LinearLayout linearLayout8;

  public final ImageView imageView3;

  public final LinearLayout linearLayout9;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  /**
   * The page's only ProgressBar field.
   */
  public final ProgressBar progressBar;

  public final LinearLayout linearLayout12;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  /**
   * The only ScrollView field; every other container field is a LinearLayout.
   */
  public final ScrollView scrollView;

  public final TextView textView15;

  public final TextView textView16;

  public final LinearLayout linearLayout15;

  public final LinearLayout linearLayout16;

  public final View view2;

  public final View view3;

  public final LinearLayout linearLayout17;

  public final ImageView imageView4;

  public final TextView textView17;

  public final LinearLayout linearLayout18;

  /**
   * Many adjacent parameters share a type, such as textView2 through textView5, so swapping two
   * same-typed arguments compiles and binds the wrong view. Call sites must follow this order
   * exactly.
   */
  public ScrollPageBinding(LinearLayout rootLayout, LinearLayout linearLayout, TextView textView,
      LinearLayout linearLayout2, View view, LinearLayout linearLayout3, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, LinearLayout linearLayout4,
      TextView textView6, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, ImageView imageView, TextView textView7, TextView textView8,
      ImageView imageView2, TextView textView9, TextView textView10, TextView textView11,
      LinearLayout linearLayout8, ImageView imageView3, LinearLayout linearLayout9,
      TextView textView12, TextView textView13, TextView textView14, LinearLayout linearLayout10,
      LinearLayout linearLayout11, ProgressBar progressBar, LinearLayout linearLayout12,
      LinearLayout linearLayout13, LinearLayout linearLayout14, ScrollView scrollView,
      TextView textView15, TextView textView16, LinearLayout linearLayout15,
      LinearLayout linearLayout16, View view2, View view3, LinearLayout linearLayout17,
      ImageView imageView4, TextView textView17, LinearLayout linearLayout18) {
    // These are plain assignments in parameter order. A null argument leaves its field null, and
    // nothing checks that the views come from the same layout.
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.linearLayout2 = linearLayout2;
    this.view = view;
    this.linearLayout3 = linearLayout3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.linearLayout4 = linearLayout4;
    this.textView6 = textView6;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.imageView = imageView;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.imageView2 = imageView2;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.linearLayout8 = linearLayout8;
    this.imageView3 = imageView3;
    this.linearLayout9 = linearLayout9;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.progressBar = progressBar;
    this.linearLayout12 = linearLayout12;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.scrollView = scrollView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.linearLayout15 = linearLayout15;
    this.linearLayout16 = linearLayout16;
    this.view2 = view2;
    this.view3 = view3;
    this.linearLayout17 = linearLayout17;
    this.imageView4 = imageView4;
    this.textView17 = textView17;
    this.linearLayout18 = linearLayout18;
  }
}
