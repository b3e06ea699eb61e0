/*
 * Checks that a string is made only of ASCII letters and digits, and reports a failure by throwing
 * AlphanumericInputException rather than by returning false.
 */
package uk.co.veldarex.app.commons.validations;

import android.support.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlphanumericInputValidation implements Validation {
    /**
     * The ^ and $ anchors stop find() from accepting a mere substring: "ab1" passes, "ab-1" fails
     * on the hyphen, and "" passes.
     */
    public static final Pattern ALPHANUMERIC_REGEX = Pattern.compile("^[a-zA-Z0-9]*$", Pattern.CASE_INSENSITIVE);

    @NonNull
    private final String input;

    public AlphanumericInputValidation(@NonNull String input) {
        this.input = input;
    }

    /**
     * validation: alphanumeric input.
     * @return true if valid.
     * @throws AlphanumericInputException if the input is not alphanumeric.
     */
    @Override
    public boolean isValid() throws AlphanumericInputException {
        boolean isValid;
        Matcher matcher = ALPHANUMERIC_REGEX.matcher(input);
        // A failed match throws, so true is the only value this method returns.
        isValid = matcher.find();
        if (!isValid) {
            throw new AlphanumericInputException();
        }
        return true;
    }

    public static class AlphanumericInputException extends Exception { }

}
