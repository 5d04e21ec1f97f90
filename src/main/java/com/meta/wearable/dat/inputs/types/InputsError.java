/*
 * Gives each inputs failure a string resource id and answers description requests through a
 * DatErrorImpl built in the constructor. Both the plain description and the Context-based
 * localized one go through that delegate, so the text lookup lives in one shared implementation
 * instead of in this enum.
 */
package com.meta.wearable.dat.inputs.types;

import kotlin.enums.EnumEntries;

import android.content.Context;

import com.meta.wearable.dat.core.types.DatError;
import com.meta.wearable.dat.core.types.DatErrorImpl;
import com.meta.wearable.dat.inputs.InputsResources;

import kotlin.enums.EnumEntriesKt;

public enum InputsError implements DatError
{
  PERMISSION_DENIED(InputsResources.string.dat_error_inputs_permission_denied),
  CONNECTION_CLOSED(InputsResources.string.dat_error_inputs_connection_closed),
  ACTIVATION_TIMEOUT(InputsResources.string.dat_error_inputs_activation_timeout),
  ACTIVATION_FAILED(InputsResources.string.dat_error_inputs_activation_failed),
  DEVICE_DISCONNECTED(InputsResources.string.dat_error_inputs_device_disconnected),
  COMMUNICATION_ERROR(InputsResources.string.dat_error_inputs_communication_error);

  private final int resourceId;
  private final DatErrorImpl delegate;

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
     return entries;
  }

  InputsError(int resourceId) {
     this.resourceId = resourceId;
     // Builds the delegate once per constant from an empty first argument and the resource id;
     // resourceId is assigned on the line before, so the stored id is the one passed here.
     this.delegate = new DatErrorImpl("", this.resourceId, null);
  }

  @Override
  public final String getDescription() {
     return this.delegate.getDescription();
  }

  @Override
  public final String getLocalizedDescription(Context context) {
     return this.delegate.getLocalizedDescription( context );
  }
}
