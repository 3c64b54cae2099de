// Stand-in for the channel SDK's order: it holds the values set on it; toString lists them.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void setCpOrderID(String value) {
		values.put("CpOrderID", value);
	}

	public String getCpOrderID() {
		return (String) values.get("CpOrderID");
	}

	public void setGoodsName(String value) {
		values.put("GoodsName", value);
	}

	public void setCount(int value) {
		values.put("Count", value);
	}

	public void setAmount(double value) {
		values.put("Amount", value);
	}

	public void setGoodsID(String value) {
		values.put("GoodsID", value);
	}

	public void setExtrasParams(String value) {
		values.put("ExtrasParams", value);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
