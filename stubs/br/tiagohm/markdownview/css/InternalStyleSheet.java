// Stand-in for MarkdownView's InternalStyleSheet (br.tiagohm.markdownview.css): CSS written in code,
// font faces and rules, which MarkdownView puts in the page it renders. Written from the app's
// calls only.
package br.tiagohm.markdownview.css;

public class InternalStyleSheet {

    private final StringBuilder css = new StringBuilder();

    public void addFontFace(String fontFamily, String fontStretch, String fontStyle, String fontWeight, String src) {
        css.append("@font-face {")
                .append("font-family: ").append(fontFamily).append(';')
                .append("font-stretch: ").append(fontStretch).append(';')
                .append("font-style: ").append(fontStyle).append(';')
                .append("font-weight: ").append(fontWeight).append(';')
                .append("src: ").append(src).append(';')
                .append("}\n");
    }

    /** Adds "selector { declaration; ... }"; later rules win over earlier ones. */
    public void addRule(String selector, String... declarations) {
        css.append(selector).append(" {");
        for (String declaration : declarations) {
            css.append(declaration).append(';');
        }
        css.append("}\n");
    }

    /** The style sheet as CSS text. */
    public String toCss() {
        return css.toString();
    }
}
