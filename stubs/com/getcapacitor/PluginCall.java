// Stands in for Capacitor's PluginCall: keeps the result for the caller to read.
package com.getcapacitor;

public class PluginCall {

  public JSObject data;
  public String error;

  public void resolve() {
    resolve(new JSObject());
  }

  public void resolve(JSObject data) {
    this.data = data;
  }

  public void reject(String error) {
    this.error = error;
  }
}
