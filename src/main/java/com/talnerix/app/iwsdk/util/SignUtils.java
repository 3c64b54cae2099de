/*
 * Builds a query-style string from a map in a single pass over its keys, for use as a signature
 * base or a URL query.
 */
package com.talnerix.app.iwsdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SignUtils {
	/**
	 * Joins "key=value" pairs with "&", optionally sorted by key, without null or empty values, and
	 * with the values URL-encoded in UTF-8.
	 */
	public static String createLinkString(Map<String, String> params, boolean sort, boolean skipEmpty,
			boolean encode) {
		List<String> keys = new ArrayList<String>(params.keySet());
		if (sort) {
			// Uses String order, so uppercase keys sort before lowercase ones.
			Collections.sort(keys);
		}
		StringBuilder link = new StringBuilder();
		for (String key : keys) {
			String value = params.get(key);
			if (skipEmpty && (value == null || value.length() == 0)) {
				continue;
			}
			// Only values are encoded, never keys, and a kept null value is appended as the text
			// null. Example: {b=2, a=x y, c=""} with all flags on gives a=x+y&b=2.
			if (encode && value != null) {
				try {
					value = URLEncoder.encode(value, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
			if (link.length() > 0) {
				link.append('&');
			}
			link.append(key).append('=').append(value);
		}
		return link.toString();
	}
}
