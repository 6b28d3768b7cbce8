/*
 * Collects widgets that are measured together along one orientation and links groups by id. linkTo
 * moves this group's widgets into another group and stamps that group's id on each widget for the
 * given orientation. removeIfEmpty follows linkedId to such a group, then drops this group from
 * the list once it has no widgets. measure loads the first widget's parent and every widget into a
 * LinearSystem, applies chains for the orientation, minimizes, and returns the parent's span; the
 * system is reset before and after, so it holds nothing between calls.
 */
package app.layout;

import androidx.emoji2.text.w_2;

import app.config.ConfigParser;
import solver.LayoutUtils;
import solver.LinearSystem;
import widgets.ChainSolver;
import widgets.ChainWidget;
import widgets.Widget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WidgetGroup {

  public static int nextId;
  public int orientation;
  public ArrayList solverRows;
  public int id;
  public ArrayList widgets;
  /**
   * -1 means no link, and removeIfEmpty skips the lookup in that case; linkTo sets it to the
   * target group's id.
   */
  public int linkedId;

  /**
   * Links to every group in res whose id equals linkedId, even if several match; removal happens
   * only when widgets was already empty on entry.
   */
  public final void removeIfEmpty(ArrayList res) {
    int count = this.widgets.size();
    if (this.linkedId != -1 && count > 0) {
      for (int i = 0; i < res.size(); i++) {
        WidgetGroup group = (WidgetGroup) res.get(i);
        if (this.linkedId == group.id) {
          linkTo(this.orientation, group);
        }
      }
    }
    if (count == 0) {
      res.remove(this);
    }
  }

  public final int measure(LinearSystem system, int orientation) {
    ArrayList widgets = this.widgets;
    int size = widgets.size();
    if (size == 0) {
      return 0;
    }
    Widget first = (Widget)widgets.get(0);
    // The first widget's isRefund is cast to ChainWidget and serves as the parent added to the
    // solver; any other type throws ClassCastException.
    ChainWidget chainWidget = (ChainWidget) first.isRefund;
    system.reset();
    chainWidget.addToSolver(system, false);
    for (int i = 0; i < widgets.size(); i++) {
      Widget widget = (Widget)widgets.get(i);
      widget.addToSolver(system, false);
    }
    if (orientation == 0 && chainWidget.horizontalChainCount > 0) {
      ChainSolver.applyChains(chainWidget, system, widgets, 0);
    }
    if (orientation == 1 && chainWidget.verticalChainCount > 0) {
      ChainSolver.applyChains(chainWidget, system, widgets, 1);
    }
    try {
      system.minimize();
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.solverRows = new ArrayList();
    // One result entry per widget, read after solving
    for (int i = 0; i < widgets.size(); i++) {
      Widget widget = (Widget) widgets.get(i);
      ConfigParser constraintWidgetContainer =
          new ConfigParser(24);
      new WeakReference(widget);
      LinearSystem.getVariableValue(widget.leftAnchor);
      LinearSystem.getVariableValue(widget.topAnchor);
      LinearSystem.getVariableValue(widget.rightAnchor);
      LinearSystem.getVariableValue(widget.bottomAnchor);
      LinearSystem.getVariableValue(widget.baselineAnchor);
      this.solverRows.add(constraintWidgetContainer);
    }
    int cost;
    int start;
    if (orientation == 0) {
      int startCost = LinearSystem.getVariableValue(chainWidget.leftAnchor);
      int endCost = LinearSystem.getVariableValue(chainWidget.rightAnchor);
      cost = startCost;
      start = endCost;
      system.reset();
    } else {
      int endCost = LinearSystem.getVariableValue(chainWidget.topAnchor);
      int startCost = LinearSystem.getVariableValue(chainWidget.bottomAnchor);
      cost = endCost;
      start = startCost;
      system.reset();
    }
    // The parent's far edge minus its near edge. For example, left 20 and right 320 give 300 for
    // orientation 0; any other orientation uses bottom minus top.
    return start - cost;
  }

  public final void linkTo(int orientation, WidgetGroup group) {
    for (Widget widget : (ArrayList<Widget>) this.widgets) {
      ArrayList containerWidgets = group.widgets;
      if (!containerWidgets.contains(widget)) {
        containerWidgets.add(widget);
      }
      if (orientation == 0) {
        widget.horizontalGroup = group.id;
      } else {
        widget.verticalGroup = group.id;
      }
    }
    this.linkedId = group.id;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    int orientation = this.orientation;
    String orientationString = "Unknown";
    if (orientation == 0) orientationString = "Horizontal";
    else if (orientation == 1) orientationString = "Vertical";
    else if (orientation == 2) orientationString = "Both";
    builder.append(orientationString).append(" [").append(this.id).append("] <");
    String str = builder.toString();
    for (Widget widget : (ArrayList<Widget>) this.widgets) {
      StringBuilder builder1 =LayoutUtils.append(str, " ");
      builder1.append(widget.debugName);
      str = builder1.toString();
    }
    return w_2.j(str, " >");
  }
}
