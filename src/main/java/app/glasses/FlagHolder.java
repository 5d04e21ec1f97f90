/*
 * Mutable box around one boolean, so callers can share it and update it by reference.
 */
package app.glasses;

public final class FlagHolder {
    public boolean flag;
}
