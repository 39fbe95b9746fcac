/*
 * Runs the InstallSource plugin through the stub bridge on a Robolectric-built MainActivity. It
 * checks the installer name that "get" resolves, the Play Store intent that "openStore" starts,
 * and the rejection when no activity can handle that intent.
 */
package com.vallevia.distributor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallSourceTest {

  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

  /**
   * The stub invokes the plugin synchronously, so the returned call already holds its data or
   * error.
   */
  private PluginCall call(String method) throws Exception {
    PluginCall call = new PluginCall();
    activity.call("InstallSource", method, call);
    return call;
  }

  @Test
  public void getReportsTheInstallingPackage() throws Exception {
    // With no install source set, the installer is expected to be an empty string rather than
    // absent.
    assertEquals("", call("get").data.getString("installer"));
    shadowOf(activity.getPackageManager())
        .setInstallSourceInfo("com.vallevia.distributor", null, InstallSourcePlugin.PLAY_STORE);
    assertEquals(InstallSourcePlugin.PLAY_STORE, call("get").data.getString("installer"));
  }

  @Test
  public void openStoreStartsThePlayStorePage() throws Exception {
    assertNotNull(call("openStore").data);
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Uri.parse("market://details?id=com.vallevia.distributor"), intent.getData());
    assertEquals(InstallSourcePlugin.PLAY_STORE, intent.getPackage());
    // Masking isolates NEW_TASK, so other flags on the intent cannot fail this check.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  @Test
  public void openStoreRejectsWithoutAStore() throws Exception {
    // With this on, starting an intent that no activity resolves throws, which openStore must turn
    // into a rejection.
    shadowOf(activity.getApplication()).checkActivities(true);
    PluginCall call = call("openStore");
    assertEquals("Play Store not available", call.error);
    assertNull(call.data);
  }
}
