package common;

import java.util.Collections;
import java.util.Set;

/** Shared permission sets; EMPTY is the default of CapabilityHandler.getRequiredPermissions. */
public final class PermissionSets {
  public static final Set<String> EMPTY = Collections.emptySet();

  private PermissionSets() {}
}
