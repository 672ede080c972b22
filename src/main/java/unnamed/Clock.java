/*
 * Source of a long timestamp; implementations decide its unit and origin.
 */
package unnamed;

public interface Clock {

    long getTimestamp();
}
