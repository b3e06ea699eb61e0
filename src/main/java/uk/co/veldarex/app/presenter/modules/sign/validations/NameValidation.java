/*
 * Checks a name input: it must be non-empty as given, and its trimmed length must stay within a
 * maximum (255 unless one is given) and, if one is supplied, a minimum; both checks go into a
 * ValidationBuilder, whose isValid gives the result.
 */
package uk.co.veldarex.app.presenter.modules.sign.validations;

import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;
import uk.co.veldarex.app.commons.validations.Validation;
import uk.co.veldarex.app.commons.validations.ValidationBuilder;

public class NameValidation implements Validation {

  private static final int MAX_LENGTH = 255;

  private final String input;
  private final int maxLength;
  /**
   * Null means no minimum is applied.
   */
  private Integer minLength;

  public NameValidation(final String input) {
    this(input, MAX_LENGTH);
  }

  public NameValidation(final String input, final int maxLength) {
    this(input, null, maxLength);
  }

  public NameValidation(final String input, final Integer minLength, final int maxLength) {
    this.input = input;
    this.minLength = minLength;
    this.maxLength = maxLength;
  }

  @Override
  public boolean isValid() throws Exception {
    // For input "  Al " with minimum 3 and maximum 10, trimming leaves the two-character "Al" to
    // be measured against both bounds.
    LengthValidation validation = new LengthValidation(input.trim()).max(maxLength);
    if (minLength != null) {
      validation = validation.min(minLength);
    }
    return ValidationBuilder.builder()
        .addValidation(new EmptyInputValidation(input))
        .addValidation(validation)
        .isValid();
  }
}
