// Stand-in for MarkdownView's Github style (br.tiagohm.markdownview.css.styles): a plain style sheet
// in the manner of GitHub's rendered Markdown, to which callers add their own rules.
package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

public class Github extends InternalStyleSheet {

    public Github() {
        addRule("body", "font-family: sans-serif", "font-size: 16px", "line-height: 1.5",
                "color: #24292e", "word-wrap: break-word", "padding: 8px");
        addRule("h1, h2", "padding-bottom: 0.3em", "border-bottom: 1px solid #eaecef");
        addRule("h1, h2, h3, h4, h5, h6", "margin-top: 24px", "margin-bottom: 16px", "font-weight: 600");
        addRule("a", "color: #0366d6", "text-decoration: none");
        addRule("img", "max-width: 100%");
        addRule("code", "font-family: monospace", "background-color: #f3f4f4", "padding: 0.2em 0.4em",
                "border-radius: 3px");
        addRule("pre", "background-color: #f6f8fa", "padding: 16px", "overflow: auto", "border-radius: 3px");
        addRule("pre code", "padding: 0", "background-color: transparent");
        addRule("blockquote", "margin: 0", "padding: 0 1em", "color: #6a737d",
                "border-left: 0.25em solid #dfe2e5");
        addRule("table", "border-collapse: collapse");
        addRule("td, th", "padding: 6px 13px", "border: 1px solid #dfe2e5");
        addRule("hr", "height: 1px", "border: 0", "background-color: #e1e4e8");
    }
}
