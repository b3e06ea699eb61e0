/*
 * Holds the app's custom messaging permission name as a constant that code can reference.
 */
package uk.co.veldarex.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "uk.co.veldarex.stratfordracecourse.permission.C2D_MESSAGE";
  }
}
