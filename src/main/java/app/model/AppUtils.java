/*
 * Converts server JSON objects into app model objects, and also holds small helpers for dialogs,
 * activity launch, focus geometry, drawables and dp conversion, plus an abstract drag-callback
 * contract for subclasses. Every parser reads its keys through JsonModelParser or org.json opt
 * methods with a fallback, then passes the values by position to a model constructor. Nested
 * arrays are parsed by recursion, by calling sibling parsers, or by inline loops. The searchable
 * choice dialog shares one Ref.ObjectRef holding the current filtered options among applyFilter,
 * the text watcher and the click listener. The focus helpers accept only the four focus direction
 * constants and throw for any other value. The class declares no fields, so nothing is kept
 * between calls.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import cn.velbedex.R;
import cn.velbedex.ui.BargainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ArcTransformer;
import app.ui.FormTextWatcher2;
import app.ui.PickListClickListener;
import app.ui.UrlRouter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;
import androidx.core.view.ViewCompat;
import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import app.util.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract only because of the drag-callback methods; every static helper below can be called
 * without a subclass or an instance.
 */
public abstract class AppUtils {

    /**
     * tryCaptureView, both clamp methods and the position, release, drag-state and finish
     * callbacks have no body here, so each concrete subclass supplies them; the drag-range and
     * capture methods have defaults a subclass may keep.
     */
    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    /**
     * The default reports a horizontal range of 0 for every view; a subclass overrides it to
     * report a nonzero range.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    /**
     * Unlike the horizontal variant it takes no view, so an override returns one range whatever is
     * being dragged; the default is 0.
     */
    public int getViewVerticalDragRange() {
        return 0;
    }

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVel, float yVel);

    public abstract void onDragStateChanged(int state);

    /**
     * Empty by default, so a subclass overrides it only when it must react at the moment a view is
     * captured.
     */
    public void onViewCaptured(View view, int activePointerId) {
    }

    /**
     * Receives a ShapePath together with the x and y release velocities; there is no default body,
     * so each subclass decides how to use them.
     */
    public abstract void onDragFinished(ShapePath pathCanvas, float xVel, float yVel);

    /**
     * Reads the top-level circle fields and a nested feed object into a TagItem; ints fall back to
     * 0 and strings to the empty string.
     */
    public static TagItem parseCircleInfo(JSONObject json) {
        String type = JsonModelParser.getString(json, "type", "");
        // Each int read is null-guarded because optInt cannot be called on a null json, while the
        // string reads hand json straight to JsonModelParser.getString.
        int intOrDefault = json != null ? json.optInt("id", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        String string2 = JsonModelParser.getString(json, "intro", "");
        String string3 = JsonModelParser.getString(json, "logo", "");
        int intOrDefault2 = json != null ? json.optInt("posts", 0) : 0;
        int intOrDefault3 = json != null ? json.optInt("participants", 0) : 0;
        int intOrDefault4 = json != null ? json.optInt("views", 0) : 0;
        // The nested feed object supplies scope, id and tagid; when getObject yields null the two
        // ints fall back to 0 through the guards below.
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "feed");
        String string4 = JsonModelParser.getString(objectOrEmpty, "scope", "");
        int intOrDefault5 = objectOrEmpty != null ? objectOrEmpty.optInt("id", 0) : 0;
        int intOrDefault6 = objectOrEmpty != null ? objectOrEmpty.optInt("tagid", 0) : 0;
        // TagFeedRef receives id, then tagid, then scope, which is not the order in which they are
        // read.
        return new TagItem(type, intOrDefault, string, string2, string3, intOrDefault2, intOrDefault3, intOrDefault4, new TagFeedRef(intOrDefault5, intOrDefault6, string4));
    }

    /**
     * Builds one comment and, by calling itself on each element of replies, its whole reply
     * subtree. Recursion depth equals the nesting depth in the JSON. No entry is dropped, so each
     * node gets one child for each object toObjectList returns.
     */
    public static ToutiaoComment parseCommentTree(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("cid", 0) : 0;
        int intOrDefault2 = json != null ? json.optInt("uid", 0) : 0;
        String string = JsonModelParser.getString(json, "username", "");
        String string2 = JsonModelParser.getString(json, "avatar", "");
        String string3 = JsonModelParser.getString(json, "content", "");
        // time is read as an int here, whereas parseCommentNode reads the same key as a long.
        int intOrDefault3 = json != null ? json.optInt("time", 0) : 0;
        String string4 = JsonModelParser.getString(json, "time_text", "");
        String string5 = JsonModelParser.getString(json, "toward", "");
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "deletable", false);
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "replies"));
        // collectionSizeOrDefault uses the list size as the initial capacity and falls back to 10
        // only for an iterable that is not a Collection.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        Iterator<JSONObject> it = listOrEmpty.iterator();
        while (it.hasNext()) {
            arrayList.add(parseCommentTree(it.next()));
        }
        return new ToutiaoComment(intOrDefault, intOrDefault2, string, string2, string3, intOrDefault3, string4, string5, flexibleBoolean, arrayList);
    }

    public static WxqItem parseBoardItem(JSONObject json) {
        // Returns null when json is null or id is 0, missing or negative, so every caller must
        // handle a null result.
        if (json == null || json.optInt("id", 0) <= 0) {
            return null;
        }
        // id is read a second time rather than kept from the check; both reads give the same
        // positive value. fee is a double with a 0.0 fallback, while fee_text carries its text
        // form separately.
        return new WxqItem(json.optInt("id", 0), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "logo", ""), JsonModelParser.getString(json, "intro", ""), JsonModelParser.getString(json, "type", ""), JsonModelParser.getString(json, "subtype", ""), json.optInt("scope", 0), json.optDouble("fee", 0.0d), JsonModelParser.getString(json, "fee_text", ""), json.optInt("view", 0), JsonModelParser.getFlexibleBoolean(json, "rec", false), JsonModelParser.getFlexibleBoolean(json, "top", false), JsonModelParser.getString(json, "position", ""), json.optInt("dateline", 0), JsonModelParser.getString(json, "time_text", ""), JsonModelParser.getString(json, "url", ""));
    }

    /**
     * Recursive over subs. A null json yields null, and null children are filtered out before the
     * node is built, so every node in the returned tree is non-null. A missing v gives 0.
     */
    public static TreeNode parseOptionNode(JSONObject json) {
        if (json == null) {
            return null;
        }
        int intOrDefault = json.optInt("v", 0);
        String string = JsonModelParser.getString(json, "label", "");
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "subs"));
        ArrayList arrayList = new ArrayList();
        for (JSONObject jSONObject : listOrEmpty) {
            TreeNode treeNode = parseOptionNode(jSONObject);
            if (treeNode != null) {
                arrayList.add(treeNode);
            }
        }
        return new TreeNode(intOrDefault, string, arrayList);
    }

    /**
     * Parses exactly two levels: the group's own v and label, plus one ZpPos per element of sub,
     * each given an EmptyList of children, so deeper nesting in the JSON is ignored. The key here
     * is sub, not subs as in parseOptionNode.
     */
    public static ZpPos parseOptionGroup(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("v", 0) : 0;
        String string = JsonModelParser.getString(json, "label", "");
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "sub"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        for (JSONObject jSONObject : listOrEmpty) {
            // A null element still produces an entry with v 0 instead of being skipped, unlike
            // parseOptionNode.
            arrayList.add(new ZpPos(jSONObject != null ? jSONObject.optInt("v", 0) : 0, JsonModelParser.getString(jSONObject, "label", ""), EmptyList.INSTANCE));
        }
        return new ZpPos(intOrDefault, string, arrayList);
    }

    public static void startBargainActivity(Context ctx, int type, String keyword) {
        // newIntentChecked builds the intent that targets BargainActivity; type and keyword are
        // then added as extras under the keys type and kw.
        Intent valueOf = UiHelper.newIntentChecked(ctx, "ctx", ctx, BargainActivity.class);
        valueOf.putExtra("type", type);
        valueOf.putExtra("kw", keyword);
        // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when startActivity is
        // called from a context that is not an Activity, such as an application or service
        // context, and the launch fails without it.
        if (!(ctx instanceof Activity)) {
            valueOf.addFlags(0x10000000);
        }
        ctx.startActivity(valueOf);
    }

    /**
     * Shows a dialog with a search field over a list of options and reports the picked option
     * through onPick. items must be non-null because isEmpty is called on it directly.
     */
    public static void showSearchableChoiceDialog(AppCompatActivity act, String title, ArrayList<BaOption> items, String selected, Function1<? super BaOption, Unit> onPick) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(selected, "selected");
        // An empty list shows a toast and returns before any view is built, so no dialog appears.
        if (items.isEmpty()) {
            UrlRouter.showToast(act, "暂无可选项");
            return;
        }
        // Orientation 1 is vertical, stacking the search field above the list. Padding is 20 dp at
        // both sides, 4 dp on top and none below, each converted through dpToPx.
        LinearLayout linearLayout = new LinearLayout(act);
        linearLayout.setOrientation(1);
        linearLayout.setPadding(dpToPx(act, 20), dpToPx(act, 4), dpToPx(act, 20), 0);
        EditText editText = new EditText(act);
        editText.setHint("搜索");
        editText.setSingleLine(true);
        editText.setTextColor(act.getColor(R.color.ink));
        editText.setHintTextColor(act.getColor(R.color.ink_faint));
        UrlRouter.setTextSizeRes(editText, R.dimen.text_md);
        editText.setBackgroundResource(R.drawable.bg_input);
        // The same 10 dp value, converted once, pads all four sides of the search field.
        int dpToPx = dpToPx(act, 10);
        editText.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        ListView listView = new ListView(act);
        ArrayAdapter arrayAdapter = new ArrayAdapter(act, android.R.layout.simple_list_item_1);
        listView.setAdapter(arrayAdapter);
        // -1 is MATCH_PARENT, so both children fill the width; the field is 42 dp tall and the
        // list a fixed 360 dp, so a long list scrolls inside the dialog.
        linearLayout.addView(editText, new LinearLayout.LayoutParams(-1, dpToPx(act, 42)));
        linearLayout.addView(listView, new LinearLayout.LayoutParams(-1, dpToPx(act, 360)));
        // The holder starts as the full list and is the one place that stores the current filtered
        // list; the text watcher and the click listener receive this same holder.
        Ref.ObjectRef property3 = new Ref.ObjectRef();
        property3.element = items;
        // This call with an empty query fills the adapter with every option before the dialog
        // shows; the adapter was created empty, so without it the list starts blank.
        applyFilter(property3, items, arrayAdapter, "");
        editText.addTextChangedListener(new FormTextWatcher2(property3, items, arrayAdapter, 0));
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(act);
        // A blank title falls back to the default heading text.
        String dialogTitle = StringUtils.isBlank(title) ? "请选择" : title;
        dialogBuilder.setTitle(dialogTitle);
        dialogBuilder.setView(linearLayout);
        dialogBuilder.setNegativeButton("取消", null);
        // The dialog is created before the click listener because the listener is handed the
        // dialog instance. The cancel button has a null listener, so it only closes the dialog.
        androidx.appcompat.app.AlertDialog create = dialogBuilder.create();
        listView.setOnItemClickListener(new PickListClickListener(property3, onPick, create));
        create.show();
    }

    /**
     * Trims the query and lower-cases it with Locale.ROOT, so the result does not depend on the
     * device locale. A query that is empty after trimming keeps every option. Otherwise an option
     * stays when the label check passes or its value equals the normalized query exactly; for
     * example "  Ab " becomes "ab", which matches a value "ab" but not a value "AB".
     */
    public static final void applyFilter(Ref.ObjectRef filterHolder, ArrayList<BaOption> allItems, ArrayAdapter<String> adapter, String query) {
        String lowerQuery = StringsKt.trim((CharSequence) query).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerQuery, "toLowerCase(...)");
        if (lowerQuery.length() != 0) {
            ArrayList<BaOption> matches = new ArrayList<>();
            for (BaOption baOption : allItems) {
                // keep items whose label contains the query or whose value equals it
                if (!UiHelper.matchesLowerCase(baOption.label, Locale.ROOT, "toLowerCase(...)", lowerQuery, false) && !Intrinsics.areEqual(baOption.value, lowerQuery)) {
                    continue;
                }
                matches.add(baOption);
            }
            // Reassigning the parameter only changes the local reference; the list passed in is
            // not modified.
            allItems = matches;
        }
        // The holder receives the filtered list before the adapter is rebuilt, and the adapter
        // then gets exactly one row per element in the same order, so holder index i and list row
        // i always name the same option.
        filterHolder.element = allItems;
        adapter.clear();
        for (BaOption baOption2 : (Iterable<BaOption>) filterHolder.element) {
            String string2 = baOption2.label;
            // A row shows the label, or the value when the label is blank, so a row is empty only
            // when both are blank.
            if (StringUtils.isBlank(string2)) {
                string2 = baOption2.value;
            }
            adapter.add(string2);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only the red, green and blue of bgColor and replaces its alpha with the alpha
     * argument; for example bgColor 0xFF336699 with alpha 0x80 gives 0x80336699, a
     * half-transparent fill. The radius goes through dpToPx, so 7 dp at density 1.5 becomes 10 px,
     * not 10.5.
     */
    public static GradientDrawable createRoundedBackground(Context ctx, int bgColor, int radiusDp, int alpha) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int argb = Color.argb(alpha, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(ctx, radiusDp));
        gradientDrawable.setColor(argb);
        return gradientDrawable;
    }

    // Directions are View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130).
    public static boolean isCandidateInDirection(int direction, Rect source, Rect dest) {
        // For left, source's left edge must lie right of dest's left edge, and source must either
        // reach further right than dest or sit wholly at or past dest's right edge. For example
        // source left 100 right 200 and dest left 0 right 50 pass both tests.
        if (direction == 17) {
            return (source.right > dest.right || source.left >= dest.right) && source.left > dest.left;
        }
        // Up mirrors left on the vertical axis, comparing bottoms and tops instead of rights and
        // lefts.
        if (direction == 33) {
            return (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top;
        }
        // Right and down reverse the comparisons, so dest must lie toward larger x or larger y
        // respectively.
        if (direction == 66) {
            return (source.left < dest.left || source.right <= dest.left) && source.right < dest.right;
        }
        if (direction == 130) {
            return (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Decides whether dest1 beats dest2 for a move from source. It returns false unless dest1
     * overlaps source on the axis perpendicular to the move and dest2 does not. It then returns
     * true when dest2 is not wholly beyond source's leading edge; for example, moving down with
     * source bottom 200 and dest2 top 150 gives true.
     */
    public static boolean isBestCandidate(int direction, Rect source, Rect dest1, Rect dest2) {
        boolean overlaps1 = overlapsInDirection(direction, source, dest1);
        boolean overlaps2 = overlapsInDirection(direction, source, dest2);
        if (overlaps2 || !overlaps1) {
            return false;
        }
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction == 130) {
                        if (source.bottom > dest2.top) {
                            return true;
                        }
                    } else {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                } else if (source.right > dest2.left) {
                    return true;
                }
            } else if (source.top < dest2.bottom) {
                return true;
            }
        } else if (source.left < dest2.right) {
            return true;
        }
        // After the per-direction checks, left and right answer true with no distance comparison,
        // so only up and down reach the gap test below.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // For up and down, dest1 wins when its edge gap is smaller than the distance from source
        // to dest2's far edge. For example up with source top 100, dest1 bottom 80 and dest2 top
        // 50: gap 20 is below 100 - 50 = 50, so true.
        int edgeGap = getEdgeGap(direction, source, dest1);
        int farEdge;
        int nearEdge;
        if (direction == 17) {
            farEdge = source.left;
            nearEdge = dest2.left;
        } else if (direction == 33) {
            farEdge = source.top;
            nearEdge = dest2.top;
        } else if (direction == 66) {
            farEdge = dest2.right;
            nearEdge = source.right;
        } else if (direction == 130) {
            farEdge = dest2.bottom;
            nearEdge = source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Math.max(1, ...) keeps the right-hand side at least 1, so a gap of 0 still wins when
        // dest2's far edge lines up with source's edge.
        return edgeGap < Math.max(1, farEdge - nearEdge);
    }

    /**
     * For left and right it compares the vertical spans, for up and down the horizontal spans.
     * Bounds are inclusive, so rectangles that only touch count as overlapping; for example source
     * top 0 bottom 100 and dest top 100 bottom 150 overlap for a left move.
     */
    public static boolean overlapsInDirection(int direction, Rect source, Rect dest) {
        if (direction == 17 || direction == 66) {
            return dest.bottom >= source.top && dest.top <= source.bottom;
        }
        if (direction == 33 || direction == 130) {
            return dest.right >= source.left && dest.left <= source.right;
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Returns the distance between centres on the axis perpendicular to the move: vertical centres
     * for left and right, horizontal centres for up and down. Sizes are halved with integer
     * division, so source top 0 height 101 has centre 50, and dest top 80 height 40 has centre
     * 100, giving 50.
     */
    public static int getAxisCenterDistance(int direction, Rect source, Rect dest) {
        if (direction == 17) {
            return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
        }
        if (direction == 66) {
            return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
        }
        if (direction == 33) {
            return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
        }
        if (direction == 130) {
            return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    /**
     * Measures along the move from source's leading edge to dest's nearest edge; on the vertical
     * axis the locals named left and right hold top and bottom values.
     */
    public static int getEdgeGap(int direction, Rect source, Rect dest) {
        int left;
        int right;
        if (direction == 17) {
            left = source.left;
            right = dest.right;
        } else if (direction == 66) {
            left = dest.left;
            right = source.right;
        } else if (direction == 33) {
            left = source.top;
            right = dest.bottom;
        } else if (direction == 130) {
            left = dest.top;
            right = source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Clamping at 0 makes overlapping rectangles report 0 rather than a negative gap; moving
        // right with source right 250 gives 50 for dest left 300 and 0 for dest left 200.
        return Math.max(0, left - right);
    }

    /** dpToPx under the short name BrandAdminListActivity calls. */
    public static int dp(Context ctx, int value) {
        return dpToPx(ctx, value);
    }

    /**
     * Multiplies by the display density and casts, which truncates toward zero instead of
     * rounding: 10 dp at density 2.75 is 27.5 and becomes 27, and any product below 1 becomes 0.
     */
    public static int dpToPx(Context ctx, int value) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        return (int) (value * ctx.getResources().getDisplayMetrics().density);
    }

    /**
     * Acts only when the background is a MaterialShapeDrawable, otherwise it does nothing. The value is
     * passed to setElevation.
     */
    public static void setBackgroundRadius(View view, float radius) {
        Drawable background = view.getBackground();
        // instanceof is false for null, so a view with no background is left unchanged.
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(radius);
        }
    }

    /**
     * Acts only when the background is a MaterialShapeDrawable.
     */
    public static void refreshBackgroundOffset(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            // The parent walk uses the view's current parents, so on a view with no parent the
            // summed elevation passed on is 0.
            updateParentOffset(view, (MaterialShapeDrawable) background);
        }
    }

    /**
     * Does nothing unless the drawable has its elevation overlay enabled. The walk stops at
     * the first parent that is not a View, so only View ancestors add their translationZ.
     */
    public static void updateParentOffset(View view, MaterialShapeDrawable sd) {
        if (sd.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float f2 = 0.0f;
            // sum the elevation of all ancestor views
            while (parent instanceof View) {
                View view2 = (View) parent;
                f2 += ViewCompat.getElevation(view2);
                parent = parent.getParent();
            }
            // The drawable refreshes only when the summed value changes, so repeated calls with an
            // unchanged hierarchy cost no redraw.
            sd.setParentAbsoluteElevation(f2);
        }
    }

    /**
     * Maps blue to info, red to danger and ink to ink_sub; every other name, including another
     * case such as Red, gets brand. Each hash branch still checks equals, so a name that only
     * shares a hash falls through to brand. name must be non-null because hashCode is called on it
     * first.
     */
    public static int resolveThemeColor(Context ctx, String name) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        int hashCode = name.hashCode();
        if (hashCode != 104422) {
            if (hashCode != 112785) {
                if (hashCode == 3027034 && name.equals("blue")) {
                    return ctx.getColor(R.color.info);
                }
            } else if (name.equals("red")) {
                return ctx.getColor(R.color.danger);
            }
        } else if (name.equals("ink")) {
            return ctx.getColor(R.color.ink_sub);
        }
        return ctx.getColor(R.color.brand);
    }

    /**
     * Applies parseOptionNode's rules to each top-level element inline: a null element is skipped,
     * v and label are read, and each child under subs goes through parseOptionNode with null
     * results dropped. The returned list can therefore be shorter than the array.
     */
    public static final ArrayList parseOptionList(JSONArray array) {
        List<JSONObject> nodes = JsonModelParser.toObjectList(array);
        ArrayList arrayList = new ArrayList();
        for (JSONObject json : nodes) {
            TreeNode treeNode;
            if (json == null) {
                treeNode = null;
            } else {
                int intOrDefault = json.optInt("v", 0);
                String string = JsonModelParser.getString(json, "label", "");
                List<JSONObject> subs = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "subs"));
                ArrayList children = new ArrayList();
                for (JSONObject sub : subs) {
                    TreeNode child = parseOptionNode(sub);
                    if (child != null) {
                        children.add(child);
                    }
                }
                treeNode = new TreeNode(intOrDefault, string, children);
            }
            // treeNode is null only when the element itself was null, so this check is what skips
            // null elements.
            if (treeNode != null) {
                arrayList.add(treeNode);
            }
        }
        return arrayList;
    }

    /**
     * 1 gives an ArcTransformer. Every other value, including 0 and negatives, gives a
     * RoundedCornerTreatment.
     */
    public static CornerTreatment createStrategyByType(int type) {
        if (type != 0) {
            return type != 1 ? new RoundedCornerTreatment() : new ArcTransformer();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * kind is checked non-null first. An unknown kind, including one that is already singular such
     * as album, returns the empty string rather than the input. goods maps to itself.
     */
    public static String toSingularKind(String kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        switch (kind) {
            case "albums":
                return "album";
            case "stores":
                return "store";
            case "videos":
                return "video";
            case "cats":
                return "cat";
            case "goods":
                return "goods";
            case "coupons":
                return "coupon";
            case "notices":
                return "notice";
            default:
                return "";
        }
    }

    /**
     * Drops the form suffix for the ten listed names; any other value, including an already short
     * one, comes back unchanged, unlike toSingularKind which returns the empty string. A null
     * value makes the string switch throw NullPointerException.
     */
    public static String normalizeFormName(String value) {
        switch (value) {
            case "albumform":
                return "album";
            case "storeform":
                return "store";
            case "albumimgform":
                return "albumimg";
            case "videoform":
                return "video";
            case "catform":
                return "cat";
            case "goodsform":
                return "goods";
            case "couponform":
                return "coupon";
            case "noticeform":
                return "notice";
            case "staffform":
                return "staff";
            case "settleform":
                return "settle";
            default:
                return value;
        }
    }

    public static PtProfile parseStaffInfo(JSONObject json) {
        // Returns null when json is null or has no name key. opt returns JSONObject.NULL, which is
        // not Java null, for an explicit JSON null, so {"name":null} still builds a profile.
        if (json == null || json.opt("name") == null) {
            return null;
        }
        // scale, lat, lng and dispatch_distance are doubles with a 0.0 fallback, while total,
        // not_account, account and extraction are read as strings.
        return new PtProfile(JsonModelParser.getString(json, "name", ""), JsonModelParser.getString(json, "tel", ""), json.optInt("status", 0), json.optInt("rankid", 0), JsonModelParser.getString(json, "rank", ""), json.optDouble("scale", 0.0d), json.optInt("is_work", 0), json.optInt("rankendtime", 0), JsonModelParser.getString(json, "admindesc", ""), json.optDouble("lat", 0.0d), json.optDouble("lng", 0.0d), JsonModelParser.getString(json, "total", ""), JsonModelParser.getString(json, "not_account", ""), JsonModelParser.getString(json, "account", ""), JsonModelParser.getString(json, "extraction", ""), json.optDouble("dispatch_distance", 0.0d));
    }

    /**
     * Recursive over children, each child parsed by the same rules. The routing fields kind, url,
     * cat, sub and cid come from the nested target object, whose int reads fall back to 0 when it
     * is null.
     */
    public static PubTypeNode parseTaskNode(JSONObject json) {
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "target");
        int intOrDefault = json != null ? json.optInt("id", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        String string2 = JsonModelParser.getString(json, "logo", "");
        int intOrDefault2 = json != null ? json.optInt("count", 0) : 0;
        String string3 = JsonModelParser.getString(json, "cost", "");
        String string4 = JsonModelParser.getString(json, "need", "");
        String string5 = JsonModelParser.getString(json, "block_tip", "");
        String string6 = JsonModelParser.getString(objectOrEmpty, "kind", "");
        // A blank kind becomes form, so a target with no kind key yields kind form.
        if (StringUtils.isBlank(string6)) {
            string6 = "form";
        }
        String str = string6;
        String string7 = JsonModelParser.getString(objectOrEmpty, "url", "");
        int cat = objectOrEmpty != null ? objectOrEmpty.optInt("cat", 0) : 0;
        int sub = objectOrEmpty != null ? objectOrEmpty.optInt("sub", 0) : 0;
        int cid = objectOrEmpty != null ? objectOrEmpty.optInt("cid", 0) : 0;
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "children"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        for (JSONObject child : listOrEmpty) {
            arrayList.add(parseTaskNode(child));
        }
        return new PubTypeNode(intOrDefault, string, string2, intOrDefault2, string3, string4, string5, str, string7, cat, sub, cid, arrayList);
    }

    /**
     * Reads a full circle record: counters, flags, the owner, a sample of members and the income
     * and commission figures.
     */
    public static Circle parseCircleDetail(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("id", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        String string2 = JsonModelParser.getString(json, "logo", "");
        String string3 = JsonModelParser.getString(json, "bg", "");
        String string4 = JsonModelParser.getString(json, "color", "");
        String string5 = JsonModelParser.getString(json, "intro", "");
        // optDouble without a fallback returns NaN in org.json when the key is missing or not
        // numeric, so price can be NaN, while every other double here falls back to 0.0; only a
        // null json gives 0.0 here.
        double optDouble = json != null ? json.optDouble("price") : 0.0d;
        int intOrDefault2 = json != null ? json.optInt("posts", 0) : 0;
        int intOrDefault3 = json != null ? json.optInt("members", 0) : 0;
        int intOrDefault4 = json != null ? json.optInt("views", 0) : 0;
        int intOrDefault5 = json != null ? json.optInt("likes", 0) : 0;
        int intOrDefault6 = json != null ? json.optInt("status", 0) : 0;
        int intOrDefault7 = json != null ? json.optInt("cat", 0) : 0;
        int intOrDefault8 = json != null ? json.optInt("owner_uid", 0) : 0;
        String string6 = JsonModelParser.getString(json, "url", "");
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "joined", false);
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "is_owner", false);
        String string7 = JsonModelParser.getString(json, "status_text", "");
        String string8 = JsonModelParser.getString(json, "cat_name", "");
        // The owner and each members_sample entry go through ViewUtils.parseAuthor, one author per
        // listed object.
        Author parseUserInfo = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "owner"));
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "members_sample"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        Iterator<JSONObject> it = listOrEmpty.iterator();
        while (it.hasNext()) {
            arrayList.add(ViewUtils.parseAuthor(it.next()));
        }
        // can_cash becomes true only when the value is exactly 1; 2 or any other number gives
        // false.
        return new Circle(intOrDefault, string, string2, string3, string4, string5, optDouble, intOrDefault2, intOrDefault3, intOrDefault4, intOrDefault5, intOrDefault6, intOrDefault7, intOrDefault8, string6, flexibleBoolean, flexibleBoolean2, string7, string8, parseUserInfo, arrayList, JsonModelParser.getString(json, "publish_url", ""), json != null ? json.optDouble("income", 0.0d) : 0.0d, json != null ? json.optDouble("income_pending", 0.0d) : 0.0d, json != null ? json.optDouble("min_cash", 0.0d) : 0.0d, json != null ? json.optInt("pay_days", 0) : 0, json != null ? json.optDouble("fee", 0.0d) : 0.0d, json != null ? json.optDouble("reward_scale", 0.0d) : 0.0d, json != null ? json.optDouble("read_scale", 0.0d) : 0.0d, json != null ? json.optInt("author_follows", 0) : 0, json != null ? json.optDouble("total_commission", 0.0d) : 0.0d, json != null ? json.optDouble("extracted", 0.0d) : 0.0d, json != null ? json.optInt("cash_count", 0) : 0, json != null ? json.optInt("order_count", 0) : 0, (json != null ? json.optInt("can_cash", 0) : 0) == 1, JsonModelParser.getString(json, "owner_url", ""));
    }

    /**
     * Recursive over the reply key, not replies as in parseCommentTree and parseCommentNode. The
     * author comes from ViewUtils.parseAuthor and time is read as a long.
     */
    public static QzComment parseReply(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("cid", 0) : 0;
        int intOrDefault2 = json != null ? json.optInt("aid", 0) : 0;
        Author parseUserInfo = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "author"));
        String string = JsonModelParser.getString(json, "content", "");
        long optLong = json != null ? json.optLong("time", 0) : 0L;
        String string2 = JsonModelParser.getString(json, "time_ago", "");
        String string3 = JsonModelParser.getString(json, "reply_to", "");
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "best", false);
        String string4 = JsonModelParser.getString(json, "ip", "");
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "can_delete", false);
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "reply"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        Iterator<JSONObject> it = listOrEmpty.iterator();
        while (it.hasNext()) {
            arrayList.add(parseReply(it.next()));
        }
        return new QzComment(intOrDefault, intOrDefault2, parseUserInfo, string, optLong, string2, string3, flexibleBoolean, string4, flexibleBoolean2, arrayList);
    }

    /**
     * Defaults differ by key: reply defaults to true, while open, can_create, reward and hot_topic
     * default to false, and title, discover and reward_button have non-empty default labels.
     * reward_prices becomes a list of ints through parseIntList.
     */
    public static QzConfig parseDiscoverConfig(JSONObject json) {
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "open", false);
        String string = JsonModelParser.getString(json, "title", "圈子广场");
        String string2 = JsonModelParser.getString(json, "discover", "发现");
        String string3 = JsonModelParser.getString(json, "color", "");
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "can_create", false);
        boolean flexibleBoolean3 = JsonModelParser.getFlexibleBoolean(json, "reward", false);
        String string4 = JsonModelParser.getString(json, "reward_tips", "");
        String string5 = JsonModelParser.getString(json, "reward_button", "打赏");
        List<Integer> parseIntList = JsonModelParser.parseIntList(JsonModelParser.arrayOrEmpty(json, "reward_prices"));
        boolean flexibleBoolean4 = JsonModelParser.getFlexibleBoolean(json, "reply", true);
        int intOrDefault = json != null ? json.optInt("reply_review", 0) : 0;
        boolean flexibleBoolean5 = JsonModelParser.getFlexibleBoolean(json, "hot_topic", false);
        String string6 = JsonModelParser.getString(json, "hot_img", "");
        String string7 = JsonModelParser.getString(json, "search_tips", "");
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "hot_words"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        // Each hot_words entry becomes a WordLink of word and url, both defaulting to the empty
        // string.
        for (JSONObject jSONObject : listOrEmpty) {
            arrayList.add(new WordLink(JsonModelParser.getString(jSONObject, "word", ""), JsonModelParser.getString(jSONObject, "url", "")));
        }
        return new QzConfig(flexibleBoolean, string, string2, string3, flexibleBoolean2, flexibleBoolean3, string4, string5, parseIntList, flexibleBoolean4, intOrDefault, flexibleBoolean5, string6, string7, arrayList, JsonModelParser.getString(json, "agreement", ""), JsonModelParser.getString(json, "agreement_title", ""), JsonModelParser.getFlexibleBoolean(json, "agreement_checked", false), JsonModelParser.getString(json, "share_desc", ""), JsonModelParser.getFlexibleBoolean(json, "auto_wallet", false), JsonModelParser.getString(json, "url", ""));
    }

    /**
     * Parses the circle object with parseCircleDetail and the topic object inline into a QzTopic.
     * Defaults that are not zero or false: status is 2, paid_ok is true and reward_button has a
     * default label. paid_price, like price in parseCircleDetail, is NaN rather than 0.0 when the
     * key is missing.
     */
    public static QzPost parseTopicDetail(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("aid", 0) : 0;
        int intOrDefault2 = json != null ? json.optInt("qid", 0) : 0;
        int intOrDefault3 = json != null ? json.optInt("hid", 0) : 0;
        String string = JsonModelParser.getString(json, "ht_name", "");
        String string2 = JsonModelParser.getString(json, "title", "");
        String string3 = JsonModelParser.getString(json, "text", "");
        String string4 = JsonModelParser.getString(json, "html", "");
        List<String> parseStringList = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "images"));
        String string5 = JsonModelParser.getString(json, "video", "");
        Author parseUserInfo = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "author"));
        Circle parseCircleDetail = parseCircleDetail(JsonModelParser.getObject(json, "circle"));
        // The topic's int fields fall back to 0 through the guards when getObject yields null.
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "topic");
        int intOrDefault4 = objectOrEmpty != null ? objectOrEmpty.optInt("id", 0) : 0;
        String string6 = JsonModelParser.getString(objectOrEmpty, "name", "");
        String string7 = JsonModelParser.getString(objectOrEmpty, "intro", "");
        String string8 = JsonModelParser.getString(objectOrEmpty, "logo", "");
        int intOrDefault5 = objectOrEmpty != null ? objectOrEmpty.optInt("posts", 0) : 0;
        int intOrDefault6 = objectOrEmpty != null ? objectOrEmpty.optInt("views", 0) : 0;
        int intOrDefault7 = objectOrEmpty != null ? objectOrEmpty.optInt("real_posts", 0) : 0;
        String string9 = JsonModelParser.getString(objectOrEmpty, "url", "");
        String string10 = JsonModelParser.getString(objectOrEmpty, "time_ago", "");
        String string11 = JsonModelParser.getString(objectOrEmpty, "status_text", "");
        String string12 = JsonModelParser.getString(objectOrEmpty, "publish_url", "");
        int intOrDefault8 = json != null ? json.optInt("views", 0) : 0;
        int intOrDefault9 = json != null ? json.optInt("likes", 0) : 0;
        int intOrDefault10 = json != null ? json.optInt("favs", 0) : 0;
        int intOrDefault11 = json != null ? json.optInt("shares", 0) : 0;
        return new QzPost(intOrDefault, intOrDefault2, intOrDefault3, 0, string, string2, string3, string4, parseStringList, string5, parseUserInfo, parseCircleDetail, new QzTopic(intOrDefault4, string6, string7, string8, intOrDefault5, intOrDefault6, intOrDefault7, string9, string10, string11, string12), intOrDefault8, intOrDefault9, intOrDefault10, intOrDefault11, json != null ? json.optInt("replies", 0) : 0, json != null ? json.optLong("time", 0) : 0L, JsonModelParser.getString(json, "time_ago", ""), JsonModelParser.getFlexibleBoolean(json, "top", false), JsonModelParser.getFlexibleBoolean(json, "best", false), JsonModelParser.getString(json, "address", ""), JsonModelParser.getFlexibleBoolean(json, "liked", false), JsonModelParser.getFlexibleBoolean(json, "faved", false), JsonModelParser.getFlexibleBoolean(json, "mine", false), JsonModelParser.getFlexibleBoolean(json, "author_followed", false), JsonModelParser.getFlexibleBoolean(json, "locked", false), JsonModelParser.getString(json, "lock_tip", ""), JsonModelParser.getFlexibleBoolean(json, "paid", false), json != null ? json.optDouble("paid_price") : 0.0d, json != null ? json.optInt("status", 2) : 2, JsonModelParser.getString(json, "status_text", ""), JsonModelParser.getString(json, "url", ""), JsonModelParser.getFlexibleBoolean(json, "paid_ok", true), JsonModelParser.getString(json, "pay_url", ""), JsonModelParser.getString(json, "reward_url", ""), JsonModelParser.getFlexibleBoolean(json, "reward_on", false), JsonModelParser.parseIntList(JsonModelParser.arrayOrEmpty(json, "reward_prices")), JsonModelParser.getString(json, "reward_tips", ""), JsonModelParser.getString(json, "reward_button", "打赏"), json != null ? json.optInt("reward_num", 0) : 0, JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "reward_heads")), JsonModelParser.getFlexibleBoolean(json, "can_delete", false), 8, 0);
    }

    public static ScTarget parseLinkOrFeed(JSONObject json) {
        // A null json gives a target built with null as both its first and second arguments.
        if (json == null) {
            return new ScTarget(null, null, 7);
        }
        String string = JsonModelParser.getString(json, "kind", "");
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "feed");
        // For kind link the query keeps every constructor default, and the link action comes from
        // the nested link object through DiyLink.Companion.parseAction.
        if (string.equals("link")) {
            ScQuery scQuery = new ScQuery(null, null, null, 0, 0, 0, false, null, 0, null, 1023);
            DiyLink parseAction = DiyLink.Companion.parseAction(JsonModelParser.getObject(json, "link"));
            return new ScTarget(string, scQuery, parseAction);
        }
        // Any other kind builds the query from the feed object's tid, subtype, subtype3 and kw.
        int intOrDefault = objectOrEmpty != null ? objectOrEmpty.optInt("tid", 0) : 0;
        int intOrDefault2 = objectOrEmpty != null ? objectOrEmpty.optInt("subtype", 0) : 0;
        int intOrDefault3 = objectOrEmpty != null ? objectOrEmpty.optInt("subtype3", 0) : 0;
        String string2 = JsonModelParser.getString(objectOrEmpty, "kw", "");
        ScQuery scQuery = new ScQuery(null, null, null, intOrDefault, intOrDefault2, intOrDefault3, false, string2, 0, null, 839);
        // A blank kind is inferred from the query's kw field: kind "" with kw shoes gives kw, and
        // with a blank kw gives feed. An explicit kind other than link is kept as is.
        if (StringUtils.isBlank(string)) {
            if (!StringUtils.isBlank(scQuery.kw)) {
                string = "kw";
            } else {
                string = "feed";
            }
        }
        return new ScTarget(string, scQuery, 4);
    }

    /**
     * Builds the shop, one ShopGood per items element and one ScoAct per actions element. Money
     * fields such as price, fare, total and original are read as strings.
     */
    public static ScoOrder parseOrder(JSONObject json) {
        String string = JsonModelParser.getString(json, "oid", "");
        int intOrDefault = json != null ? json.optInt("status", 0) : 0;
        String string2 = JsonModelParser.getString(json, "status_text", "");
        long optLong = json != null ? json.optLong("time", 0) : 0L;
        String string3 = JsonModelParser.getString(json, "date_text", "");
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "shop");
        ScoShop scoShop = new ScoShop(objectOrEmpty != null ? objectOrEmpty.optInt("bid", 0) : 0, JsonModelParser.getString(objectOrEmpty, "name", ""), DiyLink.Companion.parseAction(JsonModelParser.getObject(objectOrEmpty, "link")));
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "items"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        for (JSONObject jSONObject : listOrEmpty) {
            int intOrDefault2 = jSONObject != null ? jSONObject.optInt("gid", 0) : 0;
            String string4 = JsonModelParser.getString(jSONObject, "name", "");
            String string5 = JsonModelParser.getString(jSONObject, "pic", "");
            String string6 = JsonModelParser.getString(jSONObject, "price", "");
            int intOrDefault3 = jSONObject != null ? jSONObject.optInt("num", 0) : 0;
            // The quantity is forced to at least 1: a missing num, 0 or -3 all become 1, while 2
            // stays 2.
            if (intOrDefault3 <= 0) {
                intOrDefault3 = 1;
            }
            String string7 = JsonModelParser.getString(jSONObject, "fare", "");
            String string8 = JsonModelParser.getString(jSONObject, "spec", "");
            String string9 = JsonModelParser.getString(jSONObject, "tag", "");
            boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(jSONObject, "rated", false);
            String string10 = JsonModelParser.getString(jSONObject, "rate", "");
            String string11 = JsonModelParser.getString(jSONObject, "rate_url", "");
            DiyLink parseAction = DiyLink.Companion.parseAction(JsonModelParser.getObject(jSONObject, "link"));
            arrayList.add(new ShopGood(intOrDefault2, string4, string5, string6, intOrDefault3, string7, string8, string9, flexibleBoolean, string10, string11, parseAction));
        }
        String string12 = JsonModelParser.getString(json, "total", "");
        String string13 = JsonModelParser.getString(json, "original", "");
        String string14 = JsonModelParser.getString(json, "fare", "");
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "own", false);
        String string15 = JsonModelParser.getString(json, "pay_text", "");
        List<JSONObject> listOrEmpty2 = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "actions"));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty2, 10));
        for (JSONObject jSONObject2 : listOrEmpty2) {
            arrayList2.add(new ScoAct(JsonModelParser.getString(jSONObject2, "act", ""), JsonModelParser.getString(jSONObject2, "label", ""), JsonModelParser.getString(jSONObject2, "url", ""), JsonModelParser.getString(jSONObject2, "tips", "")));
        }
        return new ScoOrder(string, intOrDefault, string2, optLong, string3, scoShop, arrayList, string12, string13, string14, flexibleBoolean2, string15, arrayList2, JsonModelParser.getString(json, "refund", ""), JsonModelParser.getString(json, "detail_url", ""));
    }

    /**
     * Recursive over children with no null filtering, so every listed child yields a node even
     * when its fields are all defaults.
     */
    public static ShangquanCat parseCategoryTree(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("id", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        String string2 = JsonModelParser.getString(json, "logo", "");
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "children"));
        ArrayList arrayList = new ArrayList();
        for (JSONObject jSONObject : listOrEmpty) {
            arrayList.add(parseCategoryTree(jSONObject));
        }
        return new ShangquanCat(intOrDefault, string, string2, arrayList);
    }

    /**
     * Same recursion over children as parseCategoryTree, without the logo field.
     */
    public static ShangquanRegionNode parseSimpleCategoryTree(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("id", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "children"));
        ArrayList arrayList = new ArrayList();
        for (JSONObject jSONObject : listOrEmpty) {
            arrayList.add(parseSimpleCategoryTree(jSONObject));
        }
        return new ShangquanRegionNode(intOrDefault, string, arrayList);
    }

    public static ShangquanStore parseShop(JSONObject json) {
        // Like parseBoardItem, returns null unless json has a positive id. label is read as a list
        // of strings, and flags such as rz, bzj, rl and is_food stay ints.
        if (json == null || json.optInt("id", 0) <= 0) {
            return null;
        }
        return new ShangquanStore(json.optInt("id", 0), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""), JsonModelParser.getString(json, "name", ""), JsonModelParser.getString(json, "logo", ""), JsonModelParser.getString(json, "intro", ""), JsonModelParser.getString(json, "slogan", ""), JsonModelParser.getString(json, "addr", ""), JsonModelParser.getString(json, "tel", ""), json.optInt("view", 0), json.optInt("recommend", 0), json.optInt("displayorder", 0), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "label")), json.optInt("rz", 0), json.optInt("bzj", 0), json.optInt("rl", 0), json.optInt("is_food", 0), JsonModelParser.getString(json, "vip_logo", ""), json.optInt("region", 0), json.optInt("subregion", 0), json.optInt("type", 0), json.optInt("subtype", 0), json.optDouble("lat", 0.0d), json.optDouble("lng", 0.0d), JsonModelParser.getString(json, "business_hours", ""), JsonModelParser.getString(json, "url", ""));
    }

    /**
     * layout falls back to text rather than to the empty string; both the single pic and the pics
     * list are kept.
     */
    public static ShdCard parseNotice(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("nid", 0) : 0;
        String string = JsonModelParser.getString(json, "title", "");
        String string2 = JsonModelParser.getString(json, "layout", "text");
        String string3 = JsonModelParser.getString(json, "pic", "");
        List<String> parseStringList = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics"));
        String string4 = JsonModelParser.getString(json, "name", "");
        String string5 = JsonModelParser.getString(json, "shop", "");
        String string6 = JsonModelParser.getString(json, "author", "");
        int intOrDefault2 = json != null ? json.optInt("bid", 0) : 0;
        int intOrDefault3 = json != null ? json.optInt("uid", 0) : 0;
        int intOrDefault4 = json != null ? json.optInt("views", 0) : 0;
        String string7 = JsonModelParser.getString(json, "views_text", "");
        long optLong = json != null ? json.optLong("time", 0) : 0L;
        String string8 = JsonModelParser.getString(json, "date_text", "");
        DiyLink action = DiyLink.Companion.parseAction(JsonModelParser.getObject(json, "link"));
        return new ShdCard(intOrDefault, string, string2, string3, parseStringList, string4, string5, string6, intOrDefault2, intOrDefault3, intOrDefault4, string7, optLong, string8, action);
    }

    /**
     * Same shape as parseCommentTree, but reads time as a long and builds ShdComment nodes; the
     * recursion over replies keeps every entry.
     */
    public static ShdComment parseCommentNode(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("cid", 0) : 0;
        int intOrDefault2 = json != null ? json.optInt("uid", 0) : 0;
        String string = JsonModelParser.getString(json, "username", "");
        String string2 = JsonModelParser.getString(json, "avatar", "");
        String string3 = JsonModelParser.getString(json, "content", "");
        long optLong = json != null ? json.optLong("time", 0) : 0L;
        String string4 = JsonModelParser.getString(json, "time_text", "");
        String string5 = JsonModelParser.getString(json, "toward", "");
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "deletable", false);
        List<JSONObject> listOrEmpty = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "replies"));
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(listOrEmpty, 10));
        Iterator<JSONObject> it = listOrEmpty.iterator();
        while (it.hasNext()) {
            arrayList.add(parseCommentNode(it.next()));
        }
        return new ShdComment(intOrDefault, intOrDefault2, string, string2, string3, optLong, string4, string5, flexibleBoolean, arrayList);
    }

    /**
     * The constructor takes text before the unlimited flag, the reverse of the order they are
     * read.
     */
    public static SqBag parseQuota(JSONObject json) {
        int total = json != null ? json.optInt("total", 0) : 0;
        int used = json != null ? json.optInt("used", 0) : 0;
        int left = json != null ? json.optInt("left", 0) : 0;
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "unlimited", false);
        String string = JsonModelParser.getString(json, "text", "");
        return new SqBag(total, used, left, string, flexibleBoolean);
    }

    /**
     * status defaults to 1 rather than 0. bound_time and addtime are longs, while time is read as
     * a string.
     */
    public static SqCard parseGroupInfo(JSONObject json) {
        int intOrDefault = json != null ? json.optInt("sq", 0) : 0;
        String string = JsonModelParser.getString(json, "name", "");
        String string2 = JsonModelParser.getString(json, "initials", "");
        String string3 = JsonModelParser.getString(json, "logo", "");
        String string4 = JsonModelParser.getString(json, "desc", "");
        String string5 = JsonModelParser.getString(json, "intro", "");
        int intOrDefault2 = json != null ? json.optInt("fz", 0) : 0;
        String string6 = JsonModelParser.getString(json, "fz_name", "");
        String string7 = JsonModelParser.getString(json, "region", "");
        int intOrDefault3 = json != null ? json.optInt("members", 0) : 0;
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "browse_only", false);
        int intOrDefault4 = json != null ? json.optInt("status", 1) : 1;
        String string8 = JsonModelParser.getString(json, "status_text", "");
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "bound", false);
        long optLong = json != null ? json.optLong("bound_time", 0) : 0L;
        boolean flexibleBoolean3 = JsonModelParser.getFlexibleBoolean(json, "current", false);
        long optLong2 = json != null ? json.optLong("addtime", 0) : 0L;
        return new SqCard(intOrDefault, string, string2, string3, string4, string5, intOrDefault2, string6, string7, intOrDefault3, flexibleBoolean, intOrDefault4, string8, flexibleBoolean2, optLong, flexibleBoolean3, optLong2, JsonModelParser.getString(json, "time", ""), JsonModelParser.getString(json, "color", ""), JsonModelParser.getString(json, "web_url", ""));
    }

    /**
     * open defaults to true, unlike most flags in this class.
     */
    public static SqConf parseSettings(JSONObject json) {
        boolean flexibleBoolean = JsonModelParser.getFlexibleBoolean(json, "open", true);
        boolean flexibleBoolean2 = JsonModelParser.getFlexibleBoolean(json, "guide_bind", false);
        double optDouble = json != null ? json.optDouble("fee", 0.0d) : 0.0d;
        double optDouble2 = json != null ? json.optDouble("min_cash", 0.0d) : 0.0d;
        boolean flexibleBoolean3 = JsonModelParser.getFlexibleBoolean(json, "zongzhan_qh", false);
        String string = JsonModelParser.getString(json, "banner", "");
        JSONObject objectOrEmpty = JsonModelParser.getObject(json, "quota");
        // The quota limits default to 1, 3 and 9 for both the bind and qh groups, whether one key
        // or the whole quota object is missing.
        int intOrDefault = objectOrEmpty != null ? objectOrEmpty.optInt("bind_wrz", 1) : 1;
        int intOrDefault2 = objectOrEmpty != null ? objectOrEmpty.optInt("bind_yrz", 3) : 3;
        int intOrDefault3 = objectOrEmpty != null ? objectOrEmpty.optInt("bind_vip", 9) : 9;
        int intOrDefault4 = objectOrEmpty != null ? objectOrEmpty.optInt("qh_wrz", 1) : 1;
        int intOrDefault5 = objectOrEmpty != null ? objectOrEmpty.optInt("qh_yrz", 3) : 3;
        SqQuotaConf sqQuotaConf = new SqQuotaConf(intOrDefault, intOrDefault2, intOrDefault3, intOrDefault4, intOrDefault5, objectOrEmpty != null ? objectOrEmpty.optInt("qh_vip", 9) : 9);
        JSONObject objectOrEmpty2 = JsonModelParser.getObject(json, "tips");
        return new SqConf(flexibleBoolean, flexibleBoolean2, optDouble, optDouble2, flexibleBoolean3, string, sqQuotaConf, new SqTips(JsonModelParser.getString(objectOrEmpty2, "list", ""), JsonModelParser.getString(objectOrEmpty2, "rz", ""), JsonModelParser.getString(objectOrEmpty2, "vip", ""), JsonModelParser.getString(objectOrEmpty2, "add", ""), JsonModelParser.getString(objectOrEmpty2, "bind", ""), JsonModelParser.getString(objectOrEmpty2, "apply", "")), JsonModelParser.getString(json, "rz_url", ""), JsonModelParser.getString(json, "card_url", ""), JsonModelParser.getString(json, "cash_url", ""), JsonModelParser.getString(json, "income_url", ""), JsonModelParser.getString(json, "set_url", ""), JsonModelParser.getString(json, "web_url", ""));
    }

    public static SqLimit parseActionItem(JSONObject json) {
        // word has a non-empty default label; the ints default to 0 and the flags to false.
        return new SqLimit(JsonModelParser.getString(json, "kind", ""), json != null ? json.optInt("num", 0) : 0, JsonModelParser.getString(json, "word", "加入"), JsonModelParser.getString(json, "label", ""), json != null ? json.optInt("used", 0) : 0, JsonModelParser.getFlexibleBoolean(json, "unlimited", false), json != null ? json.optInt("left", 0) : 0, JsonModelParser.getFlexibleBoolean(json, "rz", false), JsonModelParser.getFlexibleBoolean(json, "card", false));
    }

    public static SqQuota parseUsageItem(JSONObject json) {
        // The ints fall back to 0, the strings to the empty string and unlimited to false.
        return new SqQuota(json != null ? json.optInt("num", 0) : 0, json != null ? json.optInt("used", 0) : 0, json != null ? json.optInt("left", 0) : 0, JsonModelParser.getString(json, "label", ""), JsonModelParser.getString(json, "tip", ""), JsonModelParser.getFlexibleBoolean(json, "unlimited", false));
    }
}
