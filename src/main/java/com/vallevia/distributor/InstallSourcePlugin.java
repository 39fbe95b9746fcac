/*
 * Capacitor plugin that exposes two calls to the web layer: get resolves with the installing
 * package name from the PackageManager, and openStore launches a view intent for this app's market
 * details URI, limited to the store package.
 */
package com.vallevia.distributor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Reports which package installed this build, and opens the app's Play Store page.
 *
 * When no installing package is known, {@link #installer()} returns null and
 * the reported installer is an empty string.
 */
@CapacitorPlugin(name = "InstallSource")
public class InstallSourcePlugin extends Plugin {

  /**
   * The intent in openStore is limited to this package, so no other market handler can take it.
   */
  static final String PLAY_STORE = "com.android.vending";

  @PluginMethod
  public void get(PluginCall call) {
    JSObject result = new JSObject();
    String installer = installer();
    result.put("installer", installer == null ? "" : installer);
    call.resolve(result);
  }

  @PluginMethod
  public void openStore(PluginCall call) {
    Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
    // The new-task flag lets startActivity run from a context that is not an activity.
    Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(PLAY_STORE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      getContext().startActivity(intent);
      call.resolve();
    } catch (ActivityNotFoundException error) {
      // If no installed activity matches the intent, the call is rejected rather than throwing.
      call.reject("Play Store not available");
    }
  }

  private String installer() {
    PackageManager manager = getContext().getPackageManager();
    String packageName = getContext().getPackageName();
    try {
      // API 30 and later use getInstallSourceInfo; older releases fall back to
      // getInstallerPackageName.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return manager.getInstallSourceInfo(packageName).getInstallingPackageName();
      }
      return manager.getInstallerPackageName(packageName);
    } catch (Exception ignored) {
      // Any exception from either lookup is treated as an unknown installer.
      return null;
    }
  }
}
