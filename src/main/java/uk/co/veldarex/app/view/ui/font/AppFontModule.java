/*
 * Tells Iconify the font file path and that all AppFontIcons constants are glyphs in it.
 */
package uk.co.veldarex.app.view.ui.font;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class AppFontModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "fonts/royalwindsorracecourse.ttf";
    }

    @Override
    public Icon[] characters() {
        return AppFontIcons.values();
    }
}
