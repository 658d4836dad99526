package app.launcher;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.Set;

/** The font and text size that the settings choose, applied to a screen's views. */
public final class FontHelper {
    private FontHelper() {
    }

    /** The typeface of the chosen style (mono, clean, system or custom), bold when that is on. */
    public static Typeface typeface(Context context) {
        String style = SettingsPrefs.getFontStyle(context);
        boolean bold = SettingsPrefs.isFontBold(context);
        String key = style + (bold ? ":bold" : "");
        if (FontStore.cachedTypeface != null && key.equals(FontStore.cachedFontKey)) {
            return FontStore.cachedTypeface;
        }
        Typeface base;
        switch (style) {
            case "clean":
                base = Typeface.SANS_SERIF;
                break;
            case "system":
                base = Typeface.DEFAULT;
                break;
            case "custom":
                base = FontStore.customTypeface(context);
                if (base == null) {
                    base = Typeface.MONOSPACE;
                }
                break;
            default:
                base = Typeface.MONOSPACE;
                break;
        }
        Typeface typeface = Typeface.create(base, bold ? Typeface.BOLD : Typeface.NORMAL);
        FontStore.cachedTypeface = typeface;
        FontStore.cachedFontKey = key;
        return typeface;
    }

    /** The text scale of the chosen size: small, default or large. */
    public static float textSize(Context context) {
        switch (SettingsPrefs.textSize(context)) {
            case "small":
                return 0.9f;
            case "large":
                return 1.15f;
            default:
                return 1.0f;
        }
    }

    /** Sets the typeface and scales the text of every text view under root, but those in skip. */
    public static void applyFont(View root, Typeface typeface, float scale, Set skip) {
        if (root == null || skip.contains(root)) {
            return;
        }
        if (root instanceof TextView) {
            TextView textView = (TextView) root;
            Object base = textView.getTag(R.id.tag_base_text_size);
            if (!(base instanceof Float)) {
                base = textView.getTextSize();
                textView.setTag(R.id.tag_base_text_size, base);
            }
            textView.setTypeface(typeface);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) base * scale);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), typeface, scale, skip);
            }
        }
    }
}
