/*
 * Holds six untyped slots whose meaning depends on how the panel was built, and offers static
 * helpers for tinting and rating drawables. The binding factories (bind, inflateRewardDialog,
 * inflateFindMore) fill the slots with views. The no-argument constructor fills them with drawable
 * id arrays, which getTintList reads. The five-argument constructor holds a host group, a picture
 * path list, a limit callback and a delete callback. refresh uses these to rebuild thumbnails and
 * an add button, and it caches a key in lastKey so that an unchanged state skips the rebuild.
 * Every accessor casts a slot to the type its role expects, so a call on a panel built another way
 * throws ClassCastException.
 */
package app.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ImageLoader;
import app.ui.PositionClickListener2;
import app.ui.UrlRouter;
import app.ui.listener.ClickDispatcher;
import app.util.ViewUtils;

import cn.velbedex.R;
import cn.velbedex.ui.FlowLayout;
import cn.velbedex.ui.LocalPublishActivity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.ArrayList;

/**
 * Every slot is typed Object, so each caller must read it back with the cast that matches how the
 * instance was filled.
 */
public final class PicturePanel {
	public final Object root;
	public final Object items;
	public final Object countProvider;
	public final Object otherProvider;
	/**
	 * lastKey is the only non-final slot because refresh overwrites it with its change key on each
	 * rebuild.
	 */
	public Object lastKey;
	public final Object activity;

	// ================================================================================
	// View Binding
	// ================================================================================

	public static PicturePanel bind(View root) {
		// id is reassigned before each lookup, so after a failed lookup it still holds the id of
		// the first view that was not found.
		int id;
		id = R.id.nav_ao;
		TextView navAo = (TextView) ViewUtils.findChildViewById(root, id);
		if (navAo != null) {
			id = R.id.nav_order;
			TextView navOrder = (TextView) ViewUtils.findChildViewById(root, id);
			if (navOrder != null) {
				id = R.id.nav_replies;
				TextView navReplies = (TextView) ViewUtils.findChildViewById(root, id);
				if (navReplies != null) {
					id = R.id.sort_early;
					TextView sortEarly = (TextView) ViewUtils.findChildViewById(root, id);
					if (sortEarly != null) {
						id = R.id.sort_hot;
						TextView sortHot = (TextView) ViewUtils.findChildViewById(root, id);
						if (sortHot != null) {
							// root is cast to LinearLayout here, so a layout whose root is another
							// view type throws ClassCastException rather than the missing-view
							// error below.
							return new PicturePanel((LinearLayout) root, navAo, navOrder, navReplies, sortEarly, sortHot);
						}
					}
				}
			}
		}
		// If, say, nav_order is absent, the nested checks stop there and id is still
		// R.id.nav_order, so the message names that view.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static PicturePanel inflateRewardDialog(LayoutInflater inflater) {
		// A null parent with attachToRoot false returns the inflated root on its own, and
		// attaching it to a window is left to the caller.
		View root = inflater.inflate(R.layout.dialog_reward, null, false);
		int id;
		id = R.id.rewardAmount;
		EditText rewardAmount = (EditText) ViewUtils.findChildViewById(root, id);
		if (rewardAmount != null) {
			id = R.id.rewardPresets;
			FlowLayout rewardPresets = (FlowLayout) ViewUtils.findChildViewById(root, id);
			if (rewardPresets != null) {
				id = R.id.rewardReason;
				EditText rewardReason = (EditText) ViewUtils.findChildViewById(root, id);
				if (rewardReason != null) {
					id = R.id.rewardTip;
					TextView rewardTip = (TextView) ViewUtils.findChildViewById(root, id);
					if (rewardTip != null) {
						id = R.id.rewardUnit;
						TextView rewardUnit = (TextView) ViewUtils.findChildViewById(root, id);
						if (rewardUnit != null) {
							// The reward views go into the slots in this order: amount to items,
							// presets to countProvider, reason to otherProvider, tip to lastKey
							// and unit to activity. inflate relies on this order when it casts
							// them back.
							return new PicturePanel((LinearLayout) root, rewardAmount, rewardPresets, rewardReason, rewardTip, rewardUnit);
						}
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/** The reward dialog's views, typed, as the post screen's reward action reads them. */
	public static app.ui.binding.RewardDialogBinding inflate(LayoutInflater inflater) {
		PicturePanel panel = inflateRewardDialog(inflater);
		// Each cast must match the slot order set in inflateRewardDialog; swapping the two
		// EditText slots would compile but hand back the wrong fields.
		return new app.ui.binding.RewardDialogBinding((LinearLayout) panel.root, (EditText) panel.items,
				(FlowLayout) panel.countProvider, (EditText) panel.otherProvider, (TextView) panel.lastKey,
				(TextView) panel.activity);
	}

	public static PicturePanel inflateFindMore(LayoutInflater inflater, ViewGroup parent) {
		// Passing parent with false gives the row layout params from the parent's type without
		// adding it, which a list adapter needs.
		View root = inflater.inflate(R.layout.item_find_more, parent, false);
		int id;
		id = R.id.find_more;
		TextView findMore = (TextView) ViewUtils.findChildViewById(root, id);
		if (findMore != null) {
			id = R.id.related_box;
			LinearLayout relatedBox = (LinearLayout) ViewUtils.findChildViewById(root, id);
			if (relatedBox != null) {
				id = R.id.related_from;
				TextView relatedFrom = (TextView) ViewUtils.findChildViewById(root, id);
				if (relatedFrom != null) {
					id = R.id.related_thumb;
					ImageView relatedThumb = (ImageView) ViewUtils.findChildViewById(root, id);
					if (relatedThumb != null) {
						id = R.id.related_title;
						TextView relatedTitle = (TextView) ViewUtils.findChildViewById(root, id);
						if (relatedTitle != null) {
							return new PicturePanel((LinearLayout) root, findMore, relatedBox, relatedFrom, relatedThumb, relatedTitle);
						}
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public PicturePanel(
			LinearLayout root, Object items, Object countProvider,
			View otherProvider, View lastKey, Object activity
	) {
		this.root = root;
		this.items = items;
		this.countProvider = countProvider;
		this.otherProvider = otherProvider;
		this.lastKey = lastKey;
		this.activity = activity;
	}

	/* uploadImagesJob2's forms for the picture panel: the limit, the picture list and the change callback. */
	public int countProvider() {
		// Valid only on a panel from the five-argument constructor, where countProvider is a
		// Function0 that returns a Number; the limit is read fresh on every call.
		return ((Number) ((kotlin.jvm.functions.Function0) countProvider).invoke()).intValue();
	}

	@SuppressWarnings("unchecked")
	public java.util.ArrayList<String> getPictures() {
		// The cast is unchecked, so a wrong element type surfaces only when an element is read as
		// a String.
		return (java.util.ArrayList<String>) items;
	}

	public Object otherProvider() {
		// Runs the callback passed as deleter to the five-argument constructor and returns its
		// result untyped.
		return ((kotlin.jvm.functions.Function0) otherProvider).invoke();
	}

	/* BargainViewActivity's names for the slots of its (root, banner, bar, body, scroll, tip) form. */
	public Object getCopyProvider() {
		return countProvider;
	}

	public Object getScroll() {
		return lastKey;
	}

	public Object getTip() {
		return activity;
	}

	/* The reply sort bar (bind: nav_ao, nav_order, nav_replies, sort_early, sort_hot) and the
	 * find-more footer (inflateFindMore: find_more, related_box, related_from, related_thumb,
	 * related_title), under the names ForumListAdapter reads. */
	public Object getActionLabel() {
		return items;
	}

	public Object getCenterView() {
		return countProvider;
	}

	public Object getCaptionLabel() {
		return otherProvider;
	}

	public Object getStartView() {
		return lastKey;
	}

	public Object getEndView() {
		return activity;
	}

	// ================================================================================
	// Colour Filter
	// ================================================================================

	public static boolean contains(int[] array, int value) {
		// A linear scan; an empty array returns false.
		for (int i : array) {
			if (i == value) return true;
		}
		return false;
	}

	/**
	 * Reads items, lastKey and activity as int arrays, so it works only on an instance from the
	 * no-argument constructor. The checks run in order and the first match wins. An id that
	 * matches nothing returns null, meaning no tint.
	 */
	public ColorStateList getTintList(Context context, int resId) {
		if (resId == R.drawable.abc_edit_text_material) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);

		} else if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);

		} else if (resId == R.drawable.abc_switch_thumb_material) {
			final int[][] states = new int[3][];
			final int[] colors = new int[3];

			final ColorStateList thumbColor = RetryClickListener3.getThemeAttrColorStateList(context,
					R.attr.colorSwitchThumbNormal);
			// A non-stateful or absent list has no disabled colour to borrow, so the else branch
			// derives one from the theme attribute.
			if (thumbColor != null && thumbColor.isStateful()) {
				// If colorSwitchThumbNormal is a stateful ColorStateList, take its disabled and
				// default colors into the new tinted list
				// Disabled state
				states[0] = RetryClickListener3.DISABLED_STATE_SET;
				colors[0] = thumbColor.getColorForState(states[0], 0);
				// Checked state
				states[1] = RetryClickListener3.CHECKED_STATE_SET;
				colors[1] = RetryClickListener3.getThemeAttrColor(context,
						R.attr.colorControlActivated);
				// Default state
				states[2] = RetryClickListener3.EMPTY_STATE_SET;
				colors[2] = thumbColor.getDefaultColor();
			} else {
				// Else derive the colors from the theme attributes
				// Disabled state
				states[0] = RetryClickListener3.DISABLED_STATE_SET;
				colors[0] = RetryClickListener3.getDisabledThemeAttrColor(
						context, R.attr.colorSwitchThumbNormal);
				// Checked state
				states[1] = RetryClickListener3.CHECKED_STATE_SET;
				colors[1] = RetryClickListener3.getThemeAttrColor(context,
						R.attr.colorControlActivated);
				// Default enabled state
				states[2] = RetryClickListener3.EMPTY_STATE_SET;
				colors[2] = RetryClickListener3.getThemeAttrColor(context,
						R.attr.colorSwitchThumbNormal);
			}

			// A ColorStateList returns the colour of the first state set that matches.
			// EMPTY_STATE_SET matches every state, so it has to come last, or the disabled and
			// checked entries would never be reached.
			return new ColorStateList(states, colors);

		} else if (resId == R.drawable.abc_btn_default_mtrl_shape) {
			return createTintList(context, RetryClickListener3.getThemeAttrColor(context, R.attr.colorButtonNormal));

		} else if (resId == R.drawable.abc_btn_borderless_material) {
			return createTintList(context, Color.TRANSPARENT);

		} else if (resId == R.drawable.abc_btn_colored_material) {
			return createTintList(context, RetryClickListener3.getThemeAttrColor(context, R.attr.colorAccent));

		} else if (resId == R.drawable.abc_spinner_mtrl_am_alpha
				|| resId == R.drawable.abc_spinner_textfield_background_material) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);

		} else if (contains((int[]) items, resId)) {
			return RetryClickListener3.getThemeAttrColorStateList(context, R.attr.colorControlNormal);

		} else if (contains((int[]) lastKey, resId)) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);

		} else if (contains((int[]) activity, resId)) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);

		} else if (resId == R.drawable.abc_seekbar_thumb_material) {
			return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
		}
		return null;
	}

	/**
	 * Builds four states: disabled, pressed, focused and default. The disabled colour comes from
	 * colorButtonNormal's disabled form, not from tint. For example, with tint Color.TRANSPARENT,
	 * compositing the highlight over a fully transparent colour yields the highlight itself, so a
	 * borderless button shows only the highlight when pressed or focused.
	 */
	public static ColorStateList createTintList(Context context, int tint) {
		final int[][] states = new int[4][];
		final int[] colors = new int[4];
		final int colorControlHighlight = RetryClickListener3.getThemeAttrColor(context,R.attr.colorControlHighlight);

		// Disabled state
		states[0] = RetryClickListener3.DISABLED_STATE_SET;
		colors[0] = RetryClickListener3.getDisabledThemeAttrColor(context,R.attr.colorButtonNormal);

		// Pressed state
		states[1] = RetryClickListener3.PRESSED_STATE_SET;
		colors[1] = androidx.core.graphics.ColorUtils.compositeColors(colorControlHighlight, tint);

		// Focused state
		states[2] = RetryClickListener3.FOCUSED_STATE_SET;
		colors[2] = androidx.core.graphics.ColorUtils.compositeColors(colorControlHighlight, tint);

		// Default enabled state
		states[3] = RetryClickListener3.EMPTY_STATE_SET;
		// The default entry uses the plain tint, and its empty state set matches anything, so it
		// must stay last.
		colors[3] = tint;

		return new ColorStateList(states, colors);
	}

	public static void tintDrawable(Drawable drawable, int tint) {
		PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
		// mutate gives this drawable its own state, so the filter does not spread to other
		// drawables loaded from the same resource. SRC_IN keeps the drawable's alpha and replaces
		// its colour with tint.
		drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(tint, mode));
	}

	/**
	 * size is a dimension resource id, not a pixel count. Each star is reused when it is already a
	 * BitmapDrawable of exactly that many pixels square. Otherwise it is drawn into a new
	 * ARGB_8888 bitmap; for example, a 48 px star with a 16 px dimension is scaled into a 16 by 16
	 * bitmap.
	 */
	public static LayerDrawable createRatingDrawable(ResourceManagerInternal manager, Context context, int size) {
		BitmapDrawable empty;
		BitmapDrawable drawable;

		final Resources resources = context.getResources();
		final int pixels = resources.getDimensionPixelSize(size);
		final Drawable star = manager.getDrawable(context, R.drawable.abc_star_black_48dp);
		final Drawable hal = manager.getDrawable(context, R.drawable.abc_star_half_black_48dp);

		if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == pixels && star.getIntrinsicHeight() == pixels) {
			empty = (BitmapDrawable) star;
			drawable = new BitmapDrawable(empty.getBitmap());
		} else {
			final Bitmap ub = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
			final Canvas helper = new Canvas(ub);
			star.setBounds(0, 0, pixels, pixels);
			star.draw(helper);
			empty = new BitmapDrawable(ub);
			// In this branch, empty and drawable wrap the same bitmap, but they are separate
			// drawables, so setting the tile mode on one leaves the other untouched.
			drawable = new BitmapDrawable(ub);
		}
		// Only the progress layer repeats horizontally, so the star bitmap tiles once per pixels
		// of width across the bar.
		drawable.setTileModeX(Shader.TileMode.REPEAT);

		final BitmapDrawable half;
		if (hal instanceof BitmapDrawable && hal.getIntrinsicWidth() == pixels && hal.getIntrinsicHeight() == pixels) {
			half = (BitmapDrawable) hal;
		} else {
			final Bitmap bub = Bitmap.createBitmap(pixels, pixels, Bitmap.Config.ARGB_8888);
			final Canvas help = new Canvas(bub);
			hal.setBounds(0, 0, pixels, pixels);
			hal.draw(help);
			half = new BitmapDrawable(bub);
		}

		// The layer order sets the draw order: empty stars at the back, then half stars, then full
		// stars. The android ids let a ProgressBar find the background, secondary progress and
		// progress layers.
		final LayerDrawable result = new LayerDrawable(new Drawable[]{ empty, half, drawable });
		result.setId(0, android.R.id.background);
		result.setId(1, android.R.id.secondaryProgress);
		result.setId(2, android.R.id.progress);
		return result;
	}

	/**
	 * Needs a panel from the five-argument constructor. The key is the limit, a colon, then the
	 * paths joined by commas with no truncation, since the limit is -1. For example, a limit of 9
	 * with a.jpg and b.jpg gives 9:a.jpg,b.jpg. On the first call lastKey is null, so the view is
	 * always built.
	 */
	public void refresh() {
		final kotlin.jvm.functions.Function0 counter;
		counter = (kotlin.jvm.functions.Function0) countProvider;
		String key = counter.invoke() + ":" + kotlin.collections.CollectionsKt.joinToString((ArrayList) items, ",", "", "", -1, "...", null);
		// Skip rebuilding when neither the limit nor the pictures changed
		if (kotlin.jvm.internal.Intrinsics.areEqual(key, (String) lastKey)) {
			return;
		}
		// The key is stored before rebuilding, so a later call with the same limit and list
		// returns at once.
		lastKey = key;

		final ViewGroup host = (ViewGroup) root;
		// Every child is removed first; without this, each rebuild would add a second copy of
		// every thumbnail and the add button.
		host.removeAllViews();
		final ArrayList paths = (ArrayList) items;
		final LocalPublishActivity context = (LocalPublishActivity) activity;

		// render picture
		for (int i = 0, size = paths.size(); i < size; i++) {
			// A new item is inflated against host for every path, and the binding's fields are
			// cast to the expected view types below.
			androidx.emoji2.text.MergedBinding binding = androidx.emoji2.text.MergedBinding.t(context.getLayoutInflater(), host);
			Object valueAt = paths.get(i);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(valueAt, "get(...)");
			String path = (String) valueAt;
			Handler mainThreadHandler = ImageLoader.mainHandler;
			ImageView thumb = (ImageView) binding.d;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(thumb, "picThumb");
			ImageLoader.showImageDefault(thumb, path, 0, 28);
			// The listener is built with this panel and the index i as it was when this row was
			// built, so a stale row would still refer to that old position.
			PositionClickListener2 deleteOf = new PositionClickListener2(this, i, 5);
			((TextView) binding.c).setOnClickListener(deleteOf);
			host.addView((FrameLayout) binding.b);
		}

		// render add button
		if (paths.size() < ((Number) counter.invoke()).intValue()) {
			final TextView tv = new TextView(context);
			tv.setBackgroundResource(R.drawable.bg_pub_add);
			tv.setText("＋");
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(context.getColor(R.color.g_hint));
			UrlRouter.setTextSizeRes(tv, R.dimen.text_hero);
			tv.setOnClickListener(new ClickDispatcher(17, this));
			// The button is 72 dp square with an 8 dp end margin, converted to pixels through the
			// activity's dp helper.
			final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					context.dp(72), context.dp(72));
			lp.setMarginEnd(context.dp(8));
			host.addView(tv, lp);
		}
	}

	// ================================================================================
	// Constructors
	// ================================================================================

	public PicturePanel() {
		// Fills every slot with a fixed array of AppCompat drawable ids, ready for getTintList;
		// this instance cannot be used with refresh or the view accessors.
		root = new int[]{
				R.drawable.abc_textfield_search_default_mtrl_alpha,
				R.drawable.abc_textfield_default_mtrl_alpha,
				R.drawable.abc_ab_share_pack_mtrl_alpha
		};
		items = new int[]{
				R.drawable.abc_ic_commit_search_api_mtrl_alpha,
				R.drawable.abc_seekbar_tick_mark_material,
				R.drawable.abc_ic_menu_share_mtrl_alpha,
				R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
				R.drawable.abc_ic_menu_cut_mtrl_alpha,
				R.drawable.abc_ic_menu_selectall_mtrl_alpha,
				R.drawable.abc_ic_menu_paste_mtrl_am_alpha
		};
		countProvider = new int[]{
				R.drawable.abc_textfield_activated_mtrl_alpha,
				R.drawable.abc_textfield_search_activated_mtrl_alpha,
				R.drawable.abc_cab_background_top_mtrl_alpha,
				R.drawable.abc_text_cursor_material,
				R.drawable.abc_text_select_handle_left_mtrl,
				R.drawable.abc_text_select_handle_middle_mtrl,
				R.drawable.abc_text_select_handle_right_mtrl
		};
		otherProvider = new int[]{
				R.drawable.abc_popup_background_mtrl_mult,
				R.drawable.abc_cab_background_internal_bg,
				R.drawable.abc_menu_hardkey_panel_mtrl_mult
		};
		lastKey = new int[]{
				R.drawable.abc_tab_indicator_material,
				R.drawable.abc_textfield_search_material
		};
		activity = new int[]{
				R.drawable.abc_btn_check_material,
				R.drawable.abc_btn_radio_material,
				R.drawable.abc_btn_check_material_anim,
				R.drawable.abc_btn_radio_material_anim
		};
	}

	public PicturePanel(LocalPublishActivity activity, ViewGroup group, ArrayList paths, kotlin.jvm.functions.Function0 counter, kotlin.jvm.functions.Function0 deleter) {
		// Only group and paths are checked for null. activity, counter and deleter are stored as
		// given, and lastKey stays null so the first refresh always builds.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "group");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paths, "items");
		this.activity = activity;
		root = group;
		items = paths;
		countProvider = counter;
		otherProvider = deleter;
	}

}
