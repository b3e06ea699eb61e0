/*
 * Checks an email input: it must be non-empty as given, then once trimmed be at most 254
 * characters long and in email form; the three checks go in that order into a ValidationBuilder,
 * whose isValid gives the result.
 */
package uk.co.veldarex.app.presenter.modules.sign.validations;

import uk.co.veldarex.app.commons.validations.EmailInputValidation;
import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.commons.validations.Validation;
import uk.co.veldarex.app.commons.validations.ValidationBuilder;

public class EmailValidation implements Validation {

  private static final int MAX_LENGTH = 254;

  private final String input;

  public EmailValidation(final String input) {
    this.input = input;
  }

  @Override
  public boolean isValid() throws Exception {
    // A null input throws NullPointerException here, since trim() runs while the chain is built.
    return ValidationBuilder.builder()
        .addValidation(new EmptyInputValidation(input))
        .addValidation(new LengthValidation(input.trim()).max(MAX_LENGTH))
        .addValidation(new EmailInputValidation(input.trim()))
        .isValid();
  }
}
