package uk.co.veldarex.app.commons.utils;

import java.util.Locale;

/**
 * String helpers for the models' toString and for text shown in the views.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * The object's toString with every line after the first indented by four spaces, or "null".
     */
    public static String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The first stream link of an m3u8 playlist: its first line that is neither empty nor a tag
     * ("#..."). Null when the playlist holds none.
     */
    public static String extractLink(String m3u8) {
        if (m3u8 == null) {
            return null;
        }
        for (String line : m3u8.split("\\r?\\n")) {
            String link = line.trim();
            if (!link.isEmpty() && !link.startsWith("#")) {
                return link;
            }
        }
        return null;
    }

    /**
     * A count in short form: 999 stays "999", 1200 gives "1.2k", 3400000 gives "3.4m".
     */
    public static String floatFormat(long value) {
        if (Math.abs(value) < 1000) {
            return String.valueOf(value);
        }
        boolean millions = Math.abs(value) >= 1000000;
        String text = String.format(Locale.ENGLISH, "%.1f", value / (millions ? 1000000f : 1000f));
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + (millions ? "m" : "k");
    }

    public static String capitalizeFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * The text with its HTML tags removed; the text between them stays.
     */
    public static String removeTags(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("<[^>]*>", "");
    }
}
