/*
 * Defines the mock device kit's errors as DatError values, given as two stateless singletons,
 * NotEnabled and TestServerUnavailable. Each one keeps a fixed English description and returns it
 * unchanged for the localized form without using the Context. Each also makes every instance of
 * its type equal and gives them one constant hash.
 */
package com.meta.wearable.dat.mockdevice.api;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;

public abstract interface MockDeviceKitError
  extends DatError
{
  public static final class NotEnabled
    implements MockDeviceKitError
  {
    /**
     * The private constructor leaves INSTANCE as the only instance, yet equals still accepts any
     * NotEnabled, which agrees with the constant hashCode.
     */
    public static final NotEnabled INSTANCE = new NotEnabled();
    private static final String description = "MockDeviceKit must be enabled before use. Call enable() first.";

    private NotEnabled() {}

    @Override
    public String getDescription()
    {
      return description;
    }

    @Override
    public String getLocalizedDescription(Context context) {
      return getDescription();
    }

    @Override
    public int hashCode()
    {
      return 1344955480;
    }

    @Override
    public boolean equals(Object other)
    {
      if (this == other) return true;
      if (!(other instanceof NotEnabled)) return false;
      return true;
    }

    @Override
    public String toString()
    {
      return "NotEnabled";
    }
  }

  public static final class TestServerUnavailable
    implements MockDeviceKitError
  {
    /**
     * Follows the same singleton pattern as NotEnabled, with its own description, its own toString
     * and a different constant hash.
     */
    public static final TestServerUnavailable INSTANCE = new TestServerUnavailable();
    private static final String description = "The MockDeviceKit test server could not be started.";

    private TestServerUnavailable() {}

    @Override
    public String getDescription()
    {
      return description;
    }

    @Override
    public String getLocalizedDescription(Context context) {
      return getDescription();
    }

    @Override
    public int hashCode()
    {
      return 2144703729;
    }

    @Override
    public boolean equals(Object other)
    {
      if (this == other) return true;
      if (!(other instanceof TestServerUnavailable)) return false;
      return true;
    }

    @Override
    public String toString()
    {
      return "TestServerUnavailable";
    }
  }
}
