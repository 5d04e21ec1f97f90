/*
 * Two permission outcomes, Granted and Denied, each a final class with a private constructor. Each
 * class gives a constant hash code and a fixed toString, and its equals compares by type only.
 */
package com.meta.wearable.dat.core.types;

public interface PermissionStatus {
  /** The two statuses as values under their type names, the way Kotlin callers read them. */
  Granted Granted = new Granted();

  Denied Denied = new Denied();

  public static final class Granted implements PermissionStatus {
    public static final Granted INSTANCE = new Granted();

    private Granted() {
    }

    @Override
    public final String toString() {
      return "Granted";
    }

    @Override
    public final int hashCode() {
      return -856316382;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Granted equals any other because the type check alone decides; the interface field
        // and INSTANCE are two separate objects, yet they compare equal.
        if (this == other) {
            return true;
        }
        else if (!(other instanceof Granted)) {
            return false;
        } else {
            return true;
        }
    }
  }

  public static final class Denied implements PermissionStatus {
    public static final Denied INSTANCE = new Denied();

    private Denied() {
    }

    @Override
    public final String toString() {
      return "Denied";
    }

    @Override
    public final int hashCode() {
      return -1926249644;
    }

    @Override
    public final boolean equals(Object other) {
        // Uses the same type-only comparison as Granted, so two Denied objects are always equal
        // even when == would say otherwise.
        if (this == other) {
            return true;
        }
        else if (!(other instanceof Denied)) {
            return false;
        } else {
            return true;
        }
    }
  }
}
