// Stands in for Capacitor's BridgeActivity: keeps the registered plugins and lets call(...) reach
// them as the web layer would. It has no WebView.
package com.getcapacitor;

import android.app.Activity;
import android.os.Bundle;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeActivity extends Activity {

  private final List<Class<? extends Plugin>> pluginClasses = new ArrayList<>();
  private final Map<String, Plugin> plugins = new HashMap<>();

  public void registerPlugin(Class<? extends Plugin> pluginClass) {
    pluginClasses.add(pluginClass);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    for (Class<? extends Plugin> pluginClass : pluginClasses) {
      try {
        Plugin plugin = pluginClass.getDeclaredConstructor().newInstance();
        plugin.activity = this;
        plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), plugin);
      } catch (ReflectiveOperationException error) {
        throw new IllegalStateException(error);
      }
    }
  }

  /** Does the web layer's Capacitor.Plugins.<pluginName>.<methodName>(). */
  public void call(String pluginName, String methodName, PluginCall call) throws ReflectiveOperationException {
    Plugin plugin = plugins.get(pluginName);
    if (plugin == null) {
      throw new ClassNotFoundException(pluginName);
    }
    Method method = plugin.getClass().getMethod(methodName, PluginCall.class);
    if (!method.isAnnotationPresent(PluginMethod.class)) {
      throw new NoSuchMethodException(methodName);
    }
    // Unlike Capacitor, which queues plugin calls onto its own handler thread, this stub invokes
    // the method on the caller's thread before returning.
    method.invoke(plugin, call);
  }
}
