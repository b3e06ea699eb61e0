/*
 * Declares an empty public class with no members of its own.
 */
package uk.co.veldarex.app.model.db.models;

public class Test {
}
