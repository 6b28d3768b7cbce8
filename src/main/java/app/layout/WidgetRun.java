/*
 * Base for a widget's layout run along one axis, tracked as start, end and dimension nodes in a
 * dependency graph. Static lookups map an anchor's target to the matching node on the target
 * widget's run. connect and connectDimension wire edges both ways: the source lists its targets,
 * and each target lists the source among its dependencies. resolveBounds sizes and places the run
 * once both target nodes are resolved, and subclasses supply the step, satisfaction, apply and
 * reset logic.
 */
package app.layout;

import solver.LayoutUtils;
import widgets.ConstraintAnchor;
import widgets.Widget;

public abstract class WidgetRun implements DependencyRun {

  public final DimensionNode dimension;
  public RunGroup runGroup;
  public int dimensionType;
  public int matchType;
  public int step = 0;
  public Widget widget;
  public boolean resolved = false;
  public final DependencyNode start;
  public final DependencyNode end;
  public int runType = 1;

  public WidgetRun(Widget widget) {
    this.dimension = new DimensionNode(this);
    this.start = new DependencyNode(this);
    this.end = new DependencyNode(this);
    this.widget = widget;
  }

  /**
   * Overwrites start's single margin, so a node feeding several targets keeps only the last
   * offset.
   */
  public static void connect(DependencyNode start, DependencyNode end, int offset) {
    start.targets.add(end);
    start.margin = offset;
    end.dependencies.add(start);
  }

  /**
   * Maps the target's type ordinal: 1 and 3 give the horizontal run's start and end, and 2 and 4
   * the vertical run's start and end. 5 gives the vertical run's baseline, and any other value or
   * a missing target gives null.
   */
  public static DependencyNode getTargetNode(ConstraintAnchor anchor) {
    ConstraintAnchor target = anchor.target;
    if (target == null) return null;
    int type = LayoutUtils.ordinal(target.type);
    Widget widget = target.owner;
    if (type == 1) return widget.horizontalRun.start;
    if (type == 2) return widget.verticalRun.start;
    if (type == 3) return widget.horizontalRun.end;
    if (type == 4) return widget.verticalRun.end;
    if (type != 5) {
      return null;
    }
    return widget.verticalRun.baseline;
  }

  /**
   * Unlike getTargetNode, this picks the run from orientation rather than from the type. Ordinals
   * 1 and 2 give its start, 3 and 4 its end, and every other ordinal, including 5, gives null.
   */
  public static DependencyNode getOrientedTargetNode(ConstraintAnchor anchor, int orientation) {
    ConstraintAnchor target = anchor.target;
    if (target == null) {
      return null;
    }
    Widget widget = target.owner;
    WidgetRun run = (orientation == 0) ? widget.horizontalRun : widget.verticalRun;
    int type = LayoutUtils.ordinal(target.type);
    if (type != 1) {
      if (type != 2) {
        if (type == 3 || type == 4) {
          return run.end;
        }
        return null;
      }
    }
    return run.start;
  }

  public final void connectDimension(DependencyNode start, DependencyNode end, int v, DimensionNode dimensionNode) {
    start.targets.add(end);
    start.targets.add(this.dimension);
    start.marginFactor = v;
    start.marginDependency = dimensionNode;
    end.dependencies.add(start);
    dimensionNode.dependencies.add(start);
  }

  /**
   * Raises size to the widget's minimum for the axis, e.g. minWidth 10, maxWidth 0 and size 5 give
   * 10; when the maximum is positive the result is min(maximum, size).
   */
  public final int resolveSize(int size, int orientation) {
    int result;
    if (orientation == 0) {
      int m = this.widget.maxWidth;
      result = Math.max(this.widget.minWidth, size);
      if (m > 0) {
        result = Math.min(m, size);
      }
      if (result != size) size = result;
      return size;
    } else {
      int n = this.widget.maxHeight;
      result = Math.max(this.widget.minHeight, size);
      if (n > 0) {
        result = Math.min(n, size);
      }
      if (result != size) size = result;
      return size;
    }
  }

  public abstract void computeStep();

  public abstract boolean isSatisfied();

  public abstract void applyResult();

  public abstract void resetState();

  public long getDimensionValue() {
    DimensionNode dim = this.dimension;
    if (dim.resolved) return dim.value;
    return 0;
  }

  /**
   * Both anchors must have targets, since the resolved checks dereference the nodes, and nothing
   * changes until both nodes are resolved. start and end are the target positions moved inward by
   * each anchor's margin, and maxBounds is the room between them.
   */
  public final void resolveBounds(ConstraintAnchor prefix, ConstraintAnchor value, int orientation) {
    int start;
    int end;
    DependencyNode startNode;
    DependencyNode endNode = getTargetNode(prefix);
    startNode = getTargetNode(value);
    if (!endNode.resolved || !startNode.resolved) {
      return;
    }
    start = endNode.value + prefix.getMargin();
    end = startNode.value - value.getMargin();
    int maxBounds = end - start;
    if (!this.dimension.resolved && this.dimensionType == 3) {
      int type = this.matchType;
      if (type != 0) {
        if (type != 1) {
          if (type != 2) {
            // For orientation 0, with the other axis at 100 and ratio 1.5, the width is 150; for
            // orientation 1, a width of 150 gives height 150 / 1.5 = 100. Skipped when both runs
            // use dimension type 3 with match type 3.
            if (type == 3) {
              // Size follows the other direction through the dimension ratio
              Widget widget = this.widget;
              WidgetRun horizontalRun = widget.horizontalRun;
              WidgetRun verticalRun;
              if (horizontalRun.dimensionType != 3 || horizontalRun.matchType != 3
                  || (verticalRun = widget.verticalRun).dimensionType != 3 || verticalRun.matchType != 3) {
                DependencyNode other = (orientation == 0 ? widget.verticalRun : horizontalRun).dimension;
                if (other.resolved) {
                  float ratio = widget.dimensionRatio;
                  this.dimension.resolve(orientation == 1 ? (int) (other.value / ratio + 0.5F) : (int) (ratio * other.value + 0.5F));
                }
              }
            }
          } else {
            // Percent of the parent's resolved size on the same axis, rounded and then passed
            // through resolveSize: a parent of 400 at 0.25 gives 100.
            Widget parent = this.widget.isRefund;
            if (parent != null) {
              WidgetRun parentRun = (orientation == 0) ? parent.horizontalRun : parent.verticalRun;
              if (parentRun.dimension.resolved) this.dimension.resolve(resolveSize((int) (parentRun.dimension.value * ((orientation == 0) ? this.widget.percentWidth : this.widget.percentHeight) + 0.5F), orientation));
            }
          }
        } else {
          this.dimension.resolve(Math.min(resolveSize(this.dimension.wrapValue, orientation), maxBounds));
        }
      } else {
        this.dimension.resolve(resolveSize(maxBounds, orientation));
      }
    }
    if (!this.dimension.resolved) {
      return;
    }
    if (this.dimension.value == maxBounds) {
      this.start.resolve(start);
      this.end.resolve(end);
      return;
    }
    float bias = (orientation == 0) ? this.widget.horizontalBias : this.widget.verticalBias;
    // Both anchors point at the same node, so the run is centered on that point: value 50 and size
    // 20 give start 40 and end 60.
    if (endNode == startNode) {
      end = endNode.value;
      start = startNode.value;
      bias = 0.5F;
    }
    // Places the run by bias in the leftover room, with rounding: start 0, end 100, size 40 and
    // bias 0.5 give 0.5 + 30, so start 30 and end 70.
    this.start.resolve((int) ((0.5F + start) + ((end - start - this.dimension.value) * bias)));
    this.end.resolve(this.start.value + this.dimension.value);
  }
}
