/*
 * Holds Android string resource ids for the inputs error messages, grouped in a nested string
 * class in the layout of an R class; InputsError reads these ids.
 */
package com.meta.wearable.dat.inputs;

public final class InputsResources
{
  /**
   * Private constructors keep both holder classes from being instantiated.
   */
  private InputsResources() {}

  public static final class string
  {
    public static int dat_error_inputs_activation_failed = 2131755390;

    public static int dat_error_inputs_activation_timeout = 2131755391;

    public static int dat_error_inputs_communication_error = 2131755392;

    public static int dat_error_inputs_connection_closed = 2131755393;

    public static int dat_error_inputs_device_disconnected = 2131755394;

    public static int dat_error_inputs_permission_denied = 2131755395;

    private string() {}
  }
}
