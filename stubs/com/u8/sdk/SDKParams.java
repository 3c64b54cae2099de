// Stand-in for the plug-in host framework's SDK parameters, read from the manifest's meta-data.
package com.u8.sdk;

import android.os.Bundle;

public class SDKParams {
	private final Bundle values;

	public SDKParams(Bundle values) {
		this.values = values;
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}
}
