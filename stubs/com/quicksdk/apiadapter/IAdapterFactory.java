// Stand-in for the channel SDK's adapter factory.
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
	IActivityAdapter adtActivity();
}
