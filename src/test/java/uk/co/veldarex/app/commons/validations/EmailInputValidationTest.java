/*
 * Checks that EmailValidation accepts a padded address and rejects bad input by throwing
 * EmailInputException rather than returning false.
 */
package uk.co.veldarex.app.commons.validations;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.presenter.modules.sign.validations.EmailValidation;

@RunWith(RobolectricTestRunner.class)
public class EmailInputValidationTest {

    @Test
    public void acceptsAnAddressAndRejectsOtherText() throws Exception {
        // The spaces around the address do not make it fail.
        assertTrue(new EmailValidation(" ann@mail.example ").isValid());
        // Each string lacks an @, a name before it or a domain after it, or has a space inside.
        for (String input : new String[]{"ann", "ann@", "@mail.example", "ann mail@example.com"}) {
            try {
                new EmailValidation(input).isValid();
                fail("accepted " + input);
            } catch (EmailInputValidation.EmailInputException expected) {
                // rejected as no e-mail address
            }
        }
    }
}
