package com.vallevia.distributor;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

/**
 * Hosts the Capacitor bridge and exposes InstallSourcePlugin to the web layer.
 */
public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Register ahead of super.onCreate so the bridge includes the plugin when it starts.
    registerPlugin(InstallSourcePlugin.class);
    super.onCreate(savedInstanceState);
  }
}
