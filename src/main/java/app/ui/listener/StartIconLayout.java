/*
 * A horizontal row at the start of a TextInputLayout that holds a checkable start icon followed by
 * a prefix text view. The constructor reads the layout's styled attributes to set the icon's
 * drawable, tint, minimum size and scale type and the prefix text and its style.
 * setStartIconDrawable, setStartIconVisible and updateVisibility keep the icon, the prefix and the
 * row visible or hidden together, and end by calling the layout's q(). The prefix padding is
 * recomputed after every measure so it follows the edit text, and measurePrefixWidth reports the
 * room taken before the prefix text.
 */
package app.ui.listener;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.velbedex.R;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import common.AppRouter;

import app.filter.CompatTextView;

import app.util.ViewSupport;
import app.util.ViewUtils;

import tint.TintUtils;

/**
 * Manages {@link TextInputLayout}'s start icon framework
 */
public final class StartIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton startIconView;

    public final CompatTextView prefixTextView;
    /**
     * Null whenever the attribute text is empty, so a null check alone decides whether the prefix
     * can show.
     */
    public CharSequence prefixText;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    /**
     * Last minimum size applied to the icon; it starts at 0, and only a different value changes
     * the icon's minimum width and height.
     */
    public int startIconSize;
    public ImageView.ScaleType startIconScaleType;
    public View.OnLongClickListener startIconLongClickListener;
    /**
     * When true the prefix stays hidden even if prefixText is set; the icon is not affected.
     */
    public boolean suppressed;

    public StartIconLayout(TextInputLayout textInputLayout,
                    androidx.emoji2.text.MergedBinding attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts hidden; updateVisibility near the end of the constructor shows the row once an
        // icon or a prefix exists.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        Gravity.START));

        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new CompatTextView(getContext(), null);

        // At a large font scale the icon sits directly against the prefix, with no end margin.
        if (ViewUtils.isLargeFontScale(getContext())) {
            MarginLayoutParams lp = (MarginLayoutParams) startIconView.getLayoutParams();
            lp.setMarginEnd(0);
        }

        // Leaves the icon with no click or long-click listener; the field is still null here, so
        // both refreshClickable calls receive null.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        AppRouter.refreshClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        AppRouter.refreshClickable(startIconView, null);

        // The numbers below are indices into the styled attributes of the text input layout
        TypedArray typedArray = (TypedArray) attributes.c;
        // Tint list and mode are read before the drawable, so setStartIconDrawable below already
        // applies them.
        if (typedArray.hasValue(69)) {
            startIconTintList =
                    ViewUtils.getColorStateListFromWrapper(
                            getContext(), attributes, 69);
        }
        if (typedArray.hasValue(70)) {
            startIconTintMode =
                    TintUtils.parseTintMode(
                            typedArray.getInt(70, -1), null);
        }
        if (typedArray.hasValue(66)) {
            setStartIconDrawable(attributes.o(66));
            if (typedArray.hasValue(65)) {
                CharSequence startIconContentDescription = typedArray.getText(65);
                // The content description is read only when a drawable attribute exists, and it is
                // set only when it differs by reference.
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }
            // The icon stays checkable unless the attribute is false.
            startIconView.setCheckable(typedArray.getBoolean(64, true));
        }
        // Falls back to the material minimum touch-target size. A negative value throws, and a
        // value equal to startIconSize, such as 0 on first construction, leaves the icon
        // unchanged.
        int startIconMinSize =
                typedArray.getDimensionPixelSize(
                        67,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        if (startIconMinSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (startIconMinSize != startIconSize) {
            startIconSize = startIconMinSize;
            startIconView.setMinimumWidth(startIconMinSize);
            startIconView.setMinimumHeight(startIconMinSize);
        }
        if (typedArray.hasValue(68)) {
            startIconScaleType = AppRouter.toScaleType(typedArray.getInt(68, -1));
            startIconView.setScaleType(startIconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WeakHashMap viewMap = ViewSupport.weakViewMap;
        // Live region 1 is polite, so accessibility services announce prefix changes without
        // interrupting.
        prefixTextView.setAccessibilityLiveRegion(1);
        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
        if (typedArray.hasValue(61)) {
            prefixTextView.setTextColor(attributes.n(61));
        }
        CharSequence prefixText = typedArray.getText(59);
        // An empty or missing prefix is kept as null, so updateVisibility hides the prefix view.
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        updateVisibility();

        // The icon is added first, so it comes before the prefix in the row.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Adds the icon's measured width and end margin, when the icon is visible, to this row's and
     * the prefix view's start padding. For example a 48 px icon with an 8 px margin and paddings
     * of 0 and 16 give 72, and with the icon gone the result is 16. It uses measured width, so it
     * is meaningful only after a measure pass.
     */
    public final int measurePrefixWidth() {
        int prefixWidth = 0;
        if (startIconView.getVisibility() == VISIBLE) {
            prefixWidth = startIconView.getMeasuredWidth()
                    + ((MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }
        WeakHashMap viewMap = ViewSupport.weakViewMap;
        return prefixWidth
                + getPaddingStart()
                + prefixTextView.getPaddingStart();
    }

    /**
     * A non-null drawable is tinted with the stored tint list and mode and then shown; null hides
     * the icon and clears its listeners and content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        startIconView.setImageDrawable(drawable);
        if (drawable != null) {
            AppRouter.applyIconTint(
                    textInputLayout,
                    startIconView,
                    startIconTintList,
                    startIconTintMode);
            setStartIconVisible(true);
            AppRouter.refreshIconTint(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            AppRouter.refreshClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            AppRouter.refreshClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only when the visibility actually changes; the padding is redone because the
        // prefix's start padding depends on the icon.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        EditText inputEditText = textInputLayout.d;
        // Does nothing while the layout's d is null.
        if (inputEditText == null) {
            return;
        }
        int startPadding;
        // Next to a visible icon the prefix gets no start padding; otherwise it copies the edit
        // text's start padding.
        if (startIconView.getVisibility() == View.VISIBLE) {
            startPadding = 0;
        } else {
            WeakHashMap viewMap = ViewSupport.weakViewMap;
            startPadding = inputEditText.getPaddingStart();
        }
        Resources resources = getContext().getResources();
        // Top and bottom copy the edit text's compound padding, and the end gap comes from a fixed
        // dimension.
        int topPadding = inputEditText.getCompoundPaddingTop();
        int endPadding =
                resources.getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int bottomPadding = inputEditText.getCompoundPaddingBottom();
        WeakHashMap viewMap = ViewSupport.weakViewMap;
        prefixTextView.setPaddingRelative(
                startPadding,
                topPadding,
                endPadding,
                bottomPadding);
    }

    public final void updateVisibility() {
        int startIconVisibility = startIconView.getVisibility() == VISIBLE ? VISIBLE : GONE;
        int prefixVisibility = prefixText != null && !suppressed ? VISIBLE : GONE;
        // The row shows if either child shows. With the icon gone and a prefix of "$", suppressed
        // false leaves the row and prefix visible, while suppressed true hides both.
        setVisibility(startIconVisibility == VISIBLE || prefixVisibility == VISIBLE ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Runs on every measure, so the padding follows later changes to the edit text.
      updatePrefixPadding();
    }
}
