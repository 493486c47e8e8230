/*
 * Declares an abstract BandCounter subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseCornerTreatment extends BandCounter {
}
