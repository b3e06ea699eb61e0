/*
 * Fixed set of build variants, each holding a lowercase string key returned by getValue;
 * NORTHAMPTON's key does not match its constant name.
 */
package uk.co.veldarex.app;

public enum AppFlavor {
    ROYAL_WINDSOR("royalwindsor"),
    CHELMSFORD("chelmsford"),
    NORTHAMPTON("n1400"),
    STRATFORD("stratford"),
    BGCRACING("bgcracing"),
    TOWCESTER("towcester"),
    BRISTOL("bristol"),
    BRISTOLBEARS("bristolbears"),
    BARNSLEY("barnsley"),
    SWINDON("swindon"),
    VIRGIN_MEDIA("virginmedia"),
    BLACKBURN("blackburn"),
    SHAKESPEARE("shakespeare"),
    OWLERTON("owlerton");

    private String value;

    AppFlavor(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
