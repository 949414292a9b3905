/*
 * Declares an empty public class with no fields or methods.
 */
package seltenia;

public class javaupm_button {
}
