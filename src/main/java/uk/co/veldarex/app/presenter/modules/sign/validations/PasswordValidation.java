package uk.co.veldarex.app.presenter.modules.sign.validations;

import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.commons.validations.Validation;
import uk.co.veldarex.app.commons.validations.ValidationBuilder;

/**
 * Checks that a password is non-empty and between MIN_LENGTH and MAX_LENGTH characters long.
 */
public class PasswordValidation implements Validation {

  private static final int MIN_LENGTH = 6;
  private static final int MAX_LENGTH = 20;

  private final String input;

  public PasswordValidation(final String input) {
    this.input = input;
  }

  @Override
  public boolean isValid() throws Exception {
    // The input is checked untrimmed, as typed.
    return ValidationBuilder.builder()
        .addValidation(new EmptyInputValidation(input))
        .addValidation(new LengthValidation(input).min(MIN_LENGTH).max(MAX_LENGTH))
        .isValid();
  }
}
