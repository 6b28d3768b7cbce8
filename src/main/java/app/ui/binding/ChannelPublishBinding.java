/*
 * Holds the views of a publish form: a root LinearLayout, a title bar, a submit TextView, a field
 * container and a tip text. inflate builds it from activity_channel_publish by looking up each
 * child in turn, and throws a NullPointerException that names the first id it cannot find. A
 * second constructor takes a ToolbarBinding and derives the BarBinding from that toolbar's root
 * view, so titleBar is set in both constructors while toolbar is set only in that one. The getters
 * return these same views under the names the screens use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.velbedex.R;

import app.util.ViewUtils;

public final class ChannelPublishBinding {
  /**
   * Each constructor also stores this TextView in submit and submitButton, so text or a listener
   * set through any of the three names lands on one view.
   */
  public final TextView btnSubmit;
  /** btnSubmit as the brand form reads it. */
  public final TextView submit;
  /** btnSubmit as the channel form's submit listener reads it. */
  public final TextView submitButton;

  public final LinearLayout fieldSlot;

  public final LinearLayout rootLinearLayout;

  public final TextView tipText;

  public final BarBinding titleBar;

  /** The bar of the screens that bind it as a ToolbarBinding (the mod form); null otherwise. */
  public final ToolbarBinding toolbar;

  /**
   * The bar form leaves toolbar null, so any code that reads toolbar must expect null on bindings
   * built this way.
   */
  public ChannelPublishBinding(LinearLayout rootLinearLayout, BarBinding titleBar,
      TextView btnSubmit, LinearLayout fieldSlot, TextView tipText) {
    this.rootLinearLayout = rootLinearLayout;
    this.titleBar = titleBar;
    this.btnSubmit = btnSubmit;
    this.submit = btnSubmit;
    this.submitButton = btnSubmit;
    this.fieldSlot = fieldSlot;
    this.tipText = tipText;
    this.toolbar = null;
  }

  /** The mod form (activity_mod_form): bar, btnSubmit, list, tip. */
  public ChannelPublishBinding(LinearLayout rootLinearLayout, ToolbarBinding toolbar,
      TextView btnSubmit, LinearLayout fieldSlot, TextView tipText) {
    this.rootLinearLayout = rootLinearLayout;
    // This line dereferences toolbar before any other field is set, so a null toolbar throws
    // NullPointerException here.
    this.titleBar = BarBinding.bind(toolbar.rootView);
    this.toolbar = toolbar;
    this.btnSubmit = btnSubmit;
    this.submit = btnSubmit;
    this.submitButton = btnSubmit;
    this.fieldSlot = fieldSlot;
    this.tipText = tipText;
  }

  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  public LinearLayout getList() {
    return fieldSlot;
  }

  public TextView getTip() {
    return tipText;
  }

  public TextView getSubmitButton() {
    return btnSubmit;
  }

  public static ChannelPublishBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_channel_publish, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup. With bar present and btn_submit absent, id is
    // R.id.btn_submit at the break and the message names that view.
    missingId: {
      id = R.id.bar;
      View bar = ViewUtils.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      BarBinding binding_bar = BarBinding.bind(bar);

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.field_slot;
      LinearLayout fieldSlot = (LinearLayout) ViewUtils.findChildViewById(rootView, id);
      if (fieldSlot == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = (TextView) ViewUtils.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast assumes the layout's root is a
      // LinearLayout; any other root throws ClassCastException.
      return new ChannelPublishBinding((LinearLayout) rootView, binding_bar, btnSubmit, fieldSlot,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
