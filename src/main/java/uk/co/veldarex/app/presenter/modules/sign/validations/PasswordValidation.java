package uk.co.veldarex.app.presenter.modules.sign.validations;

import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.Validation;
import uk.co.veldarex.app.commons.validations.ValidationBuilder;

/**
 * Checks a password only for emptiness.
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
    // The input is passed untrimmed, so what counts as empty is decided by EmptyInputValidation
    // alone.
    return ValidationBuilder.builder()
        .addValidation(new EmptyInputValidation(input))
        .isValid();
  }
}
