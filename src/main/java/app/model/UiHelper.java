/*
 * Static helpers shared by the model classes and the app's screens: dialog buttons, intents
 * carrying one extra, layout building, small string formatting, and a hash step used by the model
 * hashCode methods. Several methods only forward to another one under a second name, so changing
 * the target changes every alias. The url, toast and visibility helpers pass straight through to
 * UrlRouter.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AppUi;
import app.ui.UrlRouter;

public abstract class UiHelper {
    /** Adds the negative button to the builder and shows the dialog. */
    public static androidx.appcompat.app.AlertDialog showWithNegative(androidx.appcompat.app.AlertDialog.Builder builder, CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return builder.show();
    }

    /**
     * One hash step for a double: Double.hashCode(v) plus the running value h1, times h2, wrapping
     * on int overflow. With v = 0.0, h1 = 62 and h2 = 31 it gives (0 + 62) * 31 = 1922.
     */
    public static int hashDouble(double v, int h1, int h2) {
        return (Double.hashCode(v) + h1) * h2;
    }

    /**
     * putExtra picks the int overload here, so the receiving side must read the value with
     * getIntExtra.
     */
    public static Intent intentWithIntExtra(Context context, Class cls, String key, int value) {
        Intent intent = new Intent(context, (Class<?>) cls);
        intent.putExtra(key, value);
        return intent;
    }

    public static Intent intentWithStringExtra(Context context, Class cls, String key, String value) {
        Intent intent = new Intent(context, (Class<?>) cls);
        intent.putExtra(key, value);
        return intent;
    }

    /* intentWithIntExtra and intentWithStringExtra under the names the url router calls. */
    public static Intent intentWithInt(Context context, Class cls, String key, int value) {
        return intentWithIntExtra(context, cls, key, value);
    }

    public static Intent intentWithString(Context context, Class cls, String key, String value) {
        return intentWithStringExtra(context, cls, key, value);
    }

    /**
     * Throws with name as the parameter name when context is null, then builds the intent from
     * context2, which may differ from context.
     */
    public static Intent newIntentChecked(Context context, String name, Context context2, Class cls) {
        Intrinsics.checkNotNullParameter(context, name);
        return new Intent(context2, (Class<?>) cls);
    }

    public static LinearLayout newVerticalLayout(Context context, int orientation) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(orientation);
        return linearLayout;
    }

    /**
     * Throws with name when layout is null. Otherwise it asks AppUi.addCard for a card in layout2,
     * passes that card with name2 and required to AppUi.addRequiredField, and returns the card.
     */
    public static LinearLayout wrapLayout(LinearLayout layout, String name, LinearLayout layout2, String name2, boolean required) {
        Intrinsics.checkNotNullExpressionValue(layout, name);
        LinearLayout linearLayout = AppUi.addCard(layout2);
        AppUi.addRequiredField(linearLayout, name2, required);
        return linearLayout;
    }

    /**
     * Compares against the decimal text of i, with no trimming or parsing: ("7", 7) is true, but
     * "07" or " 7" is false. A null str throws NullPointerException.
     */
    public static Boolean equalsIntString(String str, int i) {
        return Boolean.valueOf(str.equals(String.valueOf(i)));
    }

    /** equalsIntString as a plain boolean, under the name the resume form calls. */
    public static boolean equalsInt(String str, int i) {
        return equalsIntString(str, i).booleanValue();
    }

    /** Whether a segment's value text is the selected segment number (the same exact match). */
    public static boolean isSelected(String str, int i) {
        return equalsInt(str, i);
    }

    /**
     * Kotlin's trim drops leading and trailing whitespace, so "  ab " becomes "ab" while inner
     * spaces stay.
     */
    public static String trimmedText(EditText editText) {
        return StringsKt.trim(editText.getText().toString()).toString();
    }

    /**
     * The number comes first: (" items", 3) gives "3 items".
     */
    public static String prependInt(String str, int i) {
        return i + str;
    }

    /**
     * A null str throws in the StringBuilder constructor, while a null str2 is appended as the
     * text null.
     */
    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    /**
     * Mutates sb before turning it into a string, so the caller's builder also ends with value and
     * suffix.
     */
    public static String appendListAndString(StringBuilder sb, List value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLinkAndString(StringBuilder sb, DiyLink value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Sets the text, then returns a new empty list unrelated to the view.
     */
    public static ArrayList setTextToList(TextView textView, String text) {
        textView.setText(text);
        return new ArrayList();
    }

    public static ArrayList setViewFlagToList(TextView textView, boolean visible) {
        UrlRouter.setVisible(textView, visible);
        return new ArrayList();
    }

    /* addViewWithSize, addTextViewWithSize and newVerticalLayout under the names the column feed
       and the community drawer call. */
    public static void addChildView(int width, int height, LinearLayout container, LinearLayout view) {
        addViewWithSize(width, height, container, view);
    }

    public static void appendChildView(int width, int height, LinearLayout container, TextView view) {
        addTextViewWithSize(width, height, container, view);
    }

    public static LinearLayout linearLayout(Context context, int orientation) {
        return newVerticalLayout(context, orientation);
    }

    /**
     * width and height go straight into LayoutParams, so each is a pixel size or one of the
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants.
     */
    public static void addViewWithSize(int width, int height, LinearLayout container, LinearLayout view) {
        container.addView(view, new LinearLayout.LayoutParams(width, height));
    }

    public static void addTextViewWithSize(int width, int height, LinearLayout container, TextView view) {
        container.addView(view, new LinearLayout.LayoutParams(width, height));
    }

    /** The number followed by its unit, e.g. 30 and " 天" give "30 天". */
    public static String numberWithSuffix(String suffix, int number) {
        return number + suffix;
    }

    /** The count as JsonModelParser.formatCount shows it, e.g. 12345 gives "1.2万". */
    public static String formatCount(int count) {
        return JsonModelParser.formatCount(count);
    }

    /** The formatted count followed by its label, e.g. ("\n发帖", 3) gives "3\n发帖". */
    public static String formatCount(String label, int count) {
        return JsonModelParser.formatCount(count) + label;
    }

    /**
     * Adds prefix, number and suffix as one string: (5, "Top ", "!") adds "Top 5!".
     */
    public static void addFormattedItem(int number, String prefix, String suffix, ArrayList list) {
        list.add(new StringBuilder(prefix).append(number).append(suffix).toString());
    }

    /**
     * int plus String is string concatenation here, so (3, "x") adds "3x", not a sum.
     */
    public static void addConcatItem(int prefix, String suffix, ArrayList list) {
        list.add(prefix + suffix);
    }

    /** Opens a link the way the app routes any url (in-app screen, site page or external app). */
    public static void openLink(Context context, String url) {
        app.ui.UrlRouter.openUrl(context, url);
    }

    /** Starts cls from context. */
    public static void startActivityChecked(Context context, Class cls) {
        context.startActivity(newIntentChecked(context, "ctx", context, cls));
    }

    /**
     * Shows name as a toast through UrlRouter.showToast, then starts cls using packageContext.
     */
    public static void startActivityChecked(Context context, String name, Context packageContext, Class cls) {
        UrlRouter.showToast(context, name);
        context.startActivity(new Intent(packageContext, (Class<?>) cls));
    }

    /** startActivityChecked under the name the login prompts call: the toast, then the activity. */
    public static void toastAndStart(Context context, String name, Context packageContext, Class cls) {
        startActivityChecked(context, name, packageContext, cls);
    }

    /**
     * Unlike showWithNegative, this builds the dialog with create() and shows it without returning
     * it.
     */
    public static void showDialogWithButton(MaterialAlertDialogBuilder builder, String title, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(title, listener);
        builder.create().show();
    }

    /**
     * Only str is lowercased, not prefix. With str "Hello", prefix "ell" matches, but prefix "Ell"
     * matches only when ignoreCase is true. name is the message used if toLowerCase returns null.
     */
    public static boolean matchesLowerCase(String str, Locale locale, String name, String prefix, boolean ignoreCase) {
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, name);
        return StringsKt.contains(lowerCase, prefix, ignoreCase);
    }

    public static String concatStringBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concat(String str, String str2) { return concatStrings(str, str2); }

    public static void showToast(Context context, String msg) { UrlRouter.showToast(context, msg); }

    public static void setVisible(android.view.View view, boolean visible) { UrlRouter.setVisible(view, visible); }
}
