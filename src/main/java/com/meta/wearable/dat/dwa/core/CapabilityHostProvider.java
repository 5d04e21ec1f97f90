/*
 * Contract for supplying an activity's ViewGroup hosts, keyed by capability then host name,
 * clearing them again, and listing the host names each capability declares.
 */
package com.meta.wearable.dat.dwa.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.meta.wearable.dat.dwa.protos.Capability;

import java.util.List;
import java.util.Map;

/**
 * Provides host-declared surfaces for capabilities.
 */
public interface CapabilityHostProvider {
  void provideHosts(Activity activity, Map<Capability, ? extends Map<String, ? extends ViewGroup>> hosts);

  void clearHosts();

  Map<Capability, List<String>> allDeclaredHosts();
}
