/*
 * Accepts strings made of ASCII letters, digits and the characters . _ % + @ -, and throws
 * AsciiInputException on any other character instead of returning false.
 */
package uk.co.veldarex.app.commons.validations;

import android.support.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AsciiInputValidation implements Validation {
    /**
     * The anchors make find() cover the whole input: "a.b@c" passes, "a b" fails on the space, and
     * "" passes.
     */
    public static final Pattern ASCI_REGEX = Pattern.compile("^[a-zA-Z0-9._%+@-]*$", Pattern.CASE_INSENSITIVE);

    @NonNull
    private final String input;

    public AsciiInputValidation(@NonNull String input) {
        this.input = input;
    }

    /**
     * validation: ascii A-Z a-z @ . . - input.
     * @return true if valid.
     * @throws AsciiInputException if the input contains other characters.
     */
    @Override
    public boolean isValid() throws AsciiInputException {
        boolean isValid;
        Matcher matcher = ASCI_REGEX.matcher(input);
        isValid = matcher.find();
        if (!isValid) {
            throw new AsciiInputException();
        }
        return true;
    }

    public static class AsciiInputException extends Exception { }

}
