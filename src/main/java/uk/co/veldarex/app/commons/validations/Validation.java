package uk.co.veldarex.app.commons.validations;

/**
 * Implementations shown here report failure by throwing a reason-specific exception instead of
 * returning false.
 */
public interface Validation {
    /**
     * Validation method.
     * @return if valid return true
     * @throws Exception if not valid with exception containing validation failure reason.
     */
    boolean isValid() throws Exception;
}
