package uk.co.veldarex.app.commons.validations;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Length validation
 * Usage example with both min & max length:
 * <code>
 *     Validation validation = new LengthValidation(input).min(8).max(16);
 *     if (validation.isValid()) {
 *           // do anything
 *     }
 * </code>
 */
public class LengthValidation implements Validation {

    @NonNull
    private final String input;
    /**
     * Null leaves that side unbounded.
     */
    @Nullable
    private Integer minLength;
    @Nullable
    private Integer maxLength;

    public LengthValidation(@NonNull String input) {
        this.input = input;
    }

    /**
     * validation: length min of {@code value}
     * @param value - minimum length of string.
     * @return itself.
     */
    public LengthValidation min(int value) {
        // A second call replaces the earlier bound rather than combining with it.
        this.minLength = value;
        return this;
    }

    /**
     * validation: length max of {@code value}
     * @param value - maximum length of string.
     * @return itself.
     */
    public LengthValidation max(int value) {
        this.maxLength = value;
        return this;
    }

    /**
     * Compares the length of the input with the set limits.
     * @return true if the length is within the set max and min limits.
     * @throws LengthMinException - thrown if length of string is less than allowed.
     * @throws LengthMaxException - thrown if length of string is greater than allowed.
     * @throws IllegalStateException - thrown if neither min nor max length is set.
     */
    @Override
    public boolean isValid() throws LengthMaxException, LengthMinException {
        // Having no bound at all is a usage error, raised unchecked instead of as a validation
        // failure.
        if (maxLength == null && minLength == null) {
            throw new IllegalStateException(LengthValidation.class.getCanonicalName() + "max or min length must be set");
        }

        // Bounds are inclusive and count UTF-16 chars. With min(8).max(16), "abc" throws
        // LengthMinException and a 20-char string throws LengthMaxException.
        boolean check = (minLength == null || input.length() >= minLength);
        if (!check) {
            throw new LengthMinException();
        }

        // Min is tested first, so if min exceeds max every input fails: short ones on min, the
        // rest on max.
        check = (maxLength == null || input.length() <= maxLength);
        if (!check) {
            throw new LengthMaxException();
        }

        return true;
    }

    public static class LengthMinException extends Exception { }

    public static class LengthMaxException extends Exception { }

}
