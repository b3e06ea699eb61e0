/*
 * Turns icon-font glyphs into Android drawables. The result is either one tinted, sized
 * IconDrawable or a StateListDrawable that swaps a lo glyph for a hi glyph when the view is
 * pressed or selected. The short overloads fill in defaults (white, ICON_SIZE_DP, no shadow) and
 * funnel into the full single-icon method. The pair methods call that method twice before
 * combining the results.
 */
package uk.co.veldarex.app.view.ui.font;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.util.StateSet;

import com.joanzapata.iconify.IconDrawable;

import java.lang.reflect.Field;

public class AppFontUtil {

    /**
     * Default icon size in density-independent pixels, used when a caller gives none.
     */
    public static final int ICON_SIZE_DP = 28;

    private AppFontUtil() {}

    public static Drawable getDrawable(Context context, AppFontIcons appIcon) {
        return getDrawable(context, appIcon, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon, boolean addShadow) {
        return getDrawable(context, appIcon, Color.WHITE, addShadow);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon, @ColorInt int color) {
        return getDrawable(context, appIcon, color, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon, @ColorInt int color,
                                       boolean addShadow) {
        return getDrawable(context, appIcon, color, ICON_SIZE_DP, addShadow);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon, @ColorInt int color, int sizeDp) {
        return getDrawable(context, appIcon, color, sizeDp, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIcon, @ColorInt int color,
                                       int sizeDp, boolean addShadow) {
        // Each IconDrawable setter returns the drawable, so colour and size are applied in one
        // chain.
        IconDrawable drawable = new IconDrawable(context, appIcon).color(color).sizeDp(sizeDp);

        // A colour of 0 is fully transparent black; alpha(0) also zeroes the drawable's own alpha,
        // so the icon draws nothing visible.
        if (color == 0) {
            drawable = drawable.alpha(0);
        }

        if (addShadow) {
            // IconDrawable offers no shadow setter, so the shadow is set on its private paint
            try {
                // The field is looked up by the name "paint", so this step depends on that private
                // field existing in the library's IconDrawable. If it does not exist, the
                // exception is printed and the icon is returned without a shadow.
                Field paintField = IconDrawable.class.getDeclaredField("paint");

                paintField.setAccessible(true);

                TextPaint paint = (TextPaint) paintField.get(drawable);

                // Black at alpha 150 of 255, about 59% opaque.
                int shadowColor = Color.argb(150, 0, 0, 0);

                // Blur radius 8, with the shadow shifted 2 px right and 0 px down.
                paint.setShadowLayer(8f, 2f, 0f, shadowColor);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return drawable;
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi) {
        return getDrawable(context, appIconLo, appIconHi, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi,
                                       boolean addShadow) {
        return getDrawable(context, appIconLo, appIconHi, Color.WHITE, addShadow);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi,
                                       @ColorInt int color) {
        return getDrawable(context, appIconLo, appIconHi, color, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi,
                                       @ColorInt int color, boolean addShadow) {
        return getDrawable(context, appIconLo, appIconHi, color, ICON_SIZE_DP, addShadow);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi,
                                       @ColorInt int color, int sizeDp) {
        return getDrawable(context, appIconLo, appIconHi, color, sizeDp, false);
    }

    public static Drawable getDrawable(Context context, AppFontIcons appIconLo, AppFontIcons appIconHi,
                                       @ColorInt int color, int sizeDp, boolean addShadow) {
        // Both states use the same colour, size and shadow, so only the glyph changes between
        // them.
        Drawable iconLo = getDrawable(context, appIconLo, color, sizeDp, addShadow);
        Drawable iconHi = getDrawable(context, appIconHi, color, sizeDp, addShadow);

        return getDrawable(context, iconLo, iconHi);
    }

    public static Drawable getDrawable(Context context, Drawable iconLo, Drawable iconHi) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable picks the first entry whose states match, so the wild card must come
        // last; put first, it would match every state and iconHi would never show. A view that is
        // selected or pressed gets iconHi, and any other view gets iconLo.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, iconHi);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, iconHi);
        stateListDrawable.addState(StateSet.WILD_CARD, iconLo);

        return stateListDrawable;
    }
}
