package uk.co.veldarex.app.commons.validations;

import android.support.annotation.NonNull;
import android.util.Patterns;

/**
 * Same contract as the other input checks: it throws on failure and otherwise returns true.
 */
public class EmailInputValidation implements Validation {

    @NonNull
    private final String input;

    public EmailInputValidation(@NonNull String input) {
        this.input = input;
    }

    /**
     * validation: an e-mail address such as name@example.com.
     * @return true if valid.
     * @throws EmailInputException if the input is not an e-mail address.
     */
    @Override
    public boolean isValid() throws EmailInputException {
        if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            throw new EmailInputException();
        }
        return true;
    }

    public static class EmailInputException extends Exception { }

}
