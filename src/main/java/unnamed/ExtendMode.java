/*
 * Four constants: NONE, START, END and BOTH.
 */
package unnamed;

public enum ExtendMode {
            NONE,
            START,
            END,
            BOTH
    }
