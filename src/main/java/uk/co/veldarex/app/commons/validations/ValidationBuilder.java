/*
 * Collects Validation objects and runs them in the order they were added, answering true when each
 * one returns true; an empty builder returns true.
 */
package uk.co.veldarex.app.commons.validations;

import java.util.ArrayList;
import java.util.List;

public class ValidationBuilder {

    private ValidationBuilder() {}

    public static ValidationBuilder builder() {
        return new ValidationBuilder();
    }

    List<Validation> validationList = new ArrayList<>();

    public ValidationBuilder addValidation(Validation validation) {
        this.validationList.add(validation);
        return this;
    }

    /**
     * input validation
     * @return true if valid, false otherwise
     * @throws Exception from {@link Validation#isValid()}
     */
    public boolean isValid() throws Exception {
        // The first false ends the loop, and a thrown exception propagates at once, so later
        // validations are not run.
        for (Validation validation : validationList) {
            if (!validation.isValid()) {
                return false;
            }
        }
        return true;
    }

}
