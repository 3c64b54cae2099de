// Stand-in for the plug-in host framework's user plug-in base class.
package com.u8.sdk;

public abstract class U8UserAdapter {
	public abstract void login();

	public abstract void switchLogin();

	public abstract void logout();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void exit();

	public abstract boolean isSupportMethod(String methodName);
}
