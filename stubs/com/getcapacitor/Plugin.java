// Stands in for Capacitor's Plugin: bound by BridgeActivity to the activity that hosts it.
package com.getcapacitor;

import android.content.Context;

public class Plugin {

  BridgeActivity activity;

  public Context getContext() {
    return activity;
  }
}
