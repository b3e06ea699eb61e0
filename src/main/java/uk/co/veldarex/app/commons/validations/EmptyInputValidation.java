package uk.co.veldarex.app.commons.validations;

import android.text.TextUtils;

/**
 * Rejects null, empty and whitespace-only input by throwing.
 */
public class EmptyInputValidation implements Validation {

    private final String input;

    public EmptyInputValidation(String input) {
        this.input = input;
    }

    /**
     * validation: not null or blank input
     * @return true if valid.
     * @throws EmptyInputException if the input is null, empty or blank.
     */
    @Override
    public boolean isValid() throws EmptyInputException {
        boolean isValid;
        // isEmpty returns true on null before trim() runs; trim drops characters up to U+0020, so
        // "   " throws.
        isValid = TextUtils.isEmpty(input) || TextUtils.isEmpty(input.trim());
        if (isValid) {
            throw new EmptyInputException();
        }
        return true;
    }

    public static class EmptyInputException extends Exception { }

}
