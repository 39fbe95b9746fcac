// Stands in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

  public JSObject put(String key, String value) {
    try {
      super.put(key, value);
    } catch (JSONException error) {
      // A failed put throws in this stub, unlike Capacitor, which ignores the error.
      throw new IllegalArgumentException(error);
    }
    return this;
  }
}
