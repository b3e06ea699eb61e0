/*
 * Checks NameValidation with a minimum of 2 and a maximum of 10. An all-space name, a single
 * letter between spaces and an eleven-letter name must each make isValid throw the named
 * exception, while " Ann " must pass. Because " a " must fail the minimum, the test requires
 * surrounding spaces not to count toward the length.
 */
package uk.co.veldarex.app.presenter.modules.sign.validations;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.veldarex.app.commons.validations.EmptyInputValidation;
import uk.co.veldarex.app.commons.validations.LengthValidation;

@RunWith(RobolectricTestRunner.class)
public class NameValidationTest {

    @Test
    public void rejectsBlankAndShortNamesAndAcceptsAGoodOne() throws Exception {
        expect(EmptyInputValidation.EmptyInputException.class, new NameValidation("   ", 2, 10));
        expect(LengthValidation.LengthMinException.class, new NameValidation(" a ", 2, 10));
        expect(LengthValidation.LengthMaxException.class, new NameValidation("abcdefghijk", 2, 10));
        assertTrue(new NameValidation(" Ann ", 2, 10).isValid());
    }

    private static void expect(Class<? extends Exception> type, NameValidation validation) {
        try {
            validation.isValid();
            // fail throws an AssertionError, which is an Error and not an Exception, so the catch
            // below does not swallow it.
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            if (!type.isInstance(e)) {
                throw new AssertionError("expected " + type.getSimpleName() + " but got " + e, e);
            }
        }
    }
}
