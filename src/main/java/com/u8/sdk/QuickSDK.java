/*
 * Connects the U8SDK game interface to the Sdk, User and Payment singletons through one lazily
 * created instance. The state field tracks progress from default through initing and inited to
 * login and logined, and isInited and isLogined compare enum ordinals, so a later state counts as
 * every earlier one. initSDK registers lifecycle forwarding and notifier callbacks and then starts
 * Sdk init. The notifiers move state and report back to U8SDK through onResult codes. Flags let a
 * login wait for init, and let the logout callback tell a game-requested logout from one the SDK
 * raised and optionally chain into a new login.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.talnerix.app.collector.IwCollector;
import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSDK {
	
	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares this
	 * object and its state.
	 */
	private static QuickSDK instance = null;
	private static String TAG = "U8SDK-QUICK";
	private String productCode;
	private String productKey;
	
	/**
	 * Declaration order matters because isInited, isLogined and login compare ordinals, so a new
	 * state must sit in its place by progress.
	 */
	enum SDKState {
		StateDefault,
		StateIniting,
		StateInited,
		StateLogin,
		StateLogined,
	};
	
	private SDKState state = SDKState.StateDefault;
	
	/**
	 * Set when login is asked for before init succeeds; the init success notifier clears it and
	 * calls login again.
	 */
	private boolean loginAfterInit = false;
	/**
	 * Starts true so logging works before parseSDKParams replaces it with the debugMode param.
	 */
	private boolean debugMode = true;
	private boolean isLandscape = true;
	/**
	 * Set by switchAccount so the next successful logout notification starts a new login.
	 */
	private boolean isAlterLoginDialog = false;
	/**
	 * Marks a logout the game started, so the logout notifier reports code 8 instead of telling
	 * the game it was logged out.
	 */
	private boolean isGameLogout = false;
	
	private QuickSDK(){
	}
	
	public static QuickSDK getInstance(){
		if(instance == null){
			instance = new QuickSDK();
		}
		
		return instance;
	}
	
	/**
	 * The one-argument initSDK uses whatever these fields already hold, so this must run before
	 * the first init.
	 */
	private void parseSDKParams(SDKParams sdkParams){
		productCode = sdkParams.getString("productCode");
		productKey = sdkParams.getString("productKey");
		debugMode = sdkParams.getBoolean("debugMode");
		isLandscape = sdkParams.getBoolean("isLandscape");
	}
	
	public void initSDK(final Activity context, SDKParams params){
		
		parseSDKParams(params);
		initSDK(context);
	}

	public void initSDK(final Activity context)
	{
		mLog("initSDK start...");
		// Set at once so a login arriving during init waits instead of starting a second init.
		state = SDKState.StateIniting;
		// A collector failure is only printed and does not stop SDK init.
		try {
			IwCollector.getInstance().init(context);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Each lifecycle event of the game activity is forwarded to Sdk using the activity
		// captured here, not one passed to later calls.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			
			@Override
			public void onStart() {
				Sdk.getInstance().onStart(context);
			}

			@Override
			public void onRestart() {
				Sdk.getInstance().onRestart(context);
			}

			@Override
			public void onPause() {
				/**
				 * 游戏数据采集
				 */
				IwCollector.getInstance().pause();
				Sdk.getInstance().onPause(context);
			}

			@Override
			public void onResume() {
				/**
				 * 游戏数据采集
				 */
				IwCollector.getInstance().resume();
				Sdk.getInstance().onResume(context);
			}

			@Override
			public void onStop() {
				Sdk.getInstance().onStop(context);
			}

			@Override
			public void onDestroy() {
				Sdk.getInstance().onDestroy(context);
			}

			@Override
			public void onNewIntent(Intent intent) {
				Sdk.getInstance().onNewIntent(intent);
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				Sdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
			}

			@Override
			public void onBackPressed() {
				// Back press goes to exit, which may show a confirm dialog, instead of default
				// handling.
				mLog("onBackPressed...");
				exit(context);
			}
			
		});
		
		//设置横竖屏类型
		com.quicksdk.QuickSDK.getInstance().setIsLandScape(isLandscape);
		
		//初始化所有notifiter
		initQkNotifiers(context);

		//初始化sdk
		Sdk.getInstance().init(context, productCode, productKey);
		// The notifiers were set just before init, so the init result already has a listener;
		// onCreate then follows for this same activity.
		Sdk.getInstance().onCreate(context);
	}

	public void login(final Activity context){
		mLog("login start...");
		
		// With no network, code 0 is reported and state stays as it was; the check uses the U8SDK
		// context, not the passed activity.
		if(!SDKTools.isNetworkAvailable(U8SDK.getInstance().getContext())) {
			U8SDK.getInstance().onResult(0, "The network now is unavailable");
		}else{
			// Before init finishes, login is deferred: loginAfterInit makes the init success
			// notifier call login again. initSDK runs again only if no init is in progress.
			if(state.ordinal() < SDKState.StateInited.ordinal()){
				loginAfterInit = true;
				if(state != SDKState.StateIniting){
					initSDK(U8SDK.getInstance().getContext(), U8SDK.getInstance().getSDKParams());
				}
			}else{
				// StateLogin still counts as inited; the login notifier later sets logined or
				// drops back to inited.
				state = SDKState.StateLogin;
				User.getInstance().login(context);
				mLog("login end...");
			}
		}
	}
	
	public void pay(final Activity context, PayParams data){
		mLog("pay start...");
		// Checks run in order (inited, network, logined), and each failing check reports its own
		// code (2, 0, 7) and places no order.
		if(!isInited()) {
			U8SDK.getInstance().onResult(2, "The sdk is not inited.");
		}else {
			if(!SDKTools.isNetworkAvailable(context)) {
				U8SDK.getInstance().onResult(0, "The network now is unavailable");
			}
			else{
				if(!isLogined()) {
					U8SDK.getInstance().onResult(7, "The sdk is unlogin");
				}
				else{
					
					/**
					 * 下单数据上报
					 */
					IwCollector.getInstance().onOrder(data.getOrderID(), U8SDK.getInstance().getSDKUserID(), data.getRoleId(), data.getServerId(), data.getRoleLevel()+"", "", data.getPrice() + "", "", "");
					
					/**
					 * QuickSDK支付
					 */
					GameRoleInfo roleInfo = new GameRoleInfo();
					// Role info is rebuilt from the pay params on each call, with balance sent as
					// "0".
					roleInfo.setServerID(data.getServerId());
					roleInfo.setServerName(data.getServerName());
					roleInfo.setGameRoleName(data.getRoleName());
					roleInfo.setGameRoleID(data.getRoleId());
					roleInfo.setGameUserLevel(data.getRoleLevel() + "");
					roleInfo.setVipLevel(data.getVip());
					roleInfo.setGameBalance("0");
					//角色所属公会信息
					roleInfo.setPartyName("");
					
					// Price is taken in fen and turned into yuan below, so a price of 648 becomes
					// an amount of 6.48.
					OrderInfo orderInfo = new OrderInfo();
					/**
					 * 该次商品购买订单号
					 */
					orderInfo.setCpOrderID(data.getOrderID());
					
					orderInfo.setGoodsName(data.getProductName());
					//该次购买数量
					orderInfo.setCount(data.getBuyNum());
					//该次订单总金额，以元为单位
					orderInfo.setAmount(parse2Yuan(data.getPrice()+""));
					
					//商品ID
					orderInfo.setGoodsID(data.getProductId());
					//透传参数
					orderInfo.setExtrasParams(data.getExtension());
					
					//支付
					Payment.getInstance().pay(context, orderInfo, roleInfo);
					
					mLog("pay end...");
				}
			}
		}
	}
	
	/**
	 * @param totalFee 总共多少分
	 * @return 转换成“元”，精确到小数点后2位
	 */
	private double parse2Yuan(String totalFee) {
		// Divides by 100 as a float, then rounds through the 0.00 pattern and parses back: "648"
		// gives 6.48f, formats as "6.48" and returns 6.48. Text that is not an integer makes
		// Integer.parseInt throw NumberFormatException.
		DecimalFormat formatter = new DecimalFormat("0.00");
		double d = Integer.parseInt(totalFee) / 100f;
		return Double.valueOf(formatter.format(d));
	}

	public void submitExtraData(final UserExtraData extraData){
		
		mLog("to submit user extdata...");
		
		/**
		 * 数据统计
		 */
		IwCollector.getInstance().submitExtendData(extraData);
		
		// Every extra data goes to the collector, but only data types 2, 3 and 4 are passed on to
		// User as role info.
		int dt = extraData.getDataType();
		if(2 == dt || 4 == dt || 3 == dt){
			GameRoleInfo roleInfo = new GameRoleInfo();
			//角色所属的服务器ID
			roleInfo.setServerID(extraData.getServerID() + "");
			//角色所属的服务器名称
			roleInfo.setServerName(extraData.getServerName());
			//角色名称
			roleInfo.setGameRoleName(extraData.getRoleName());
			//角色ID
			roleInfo.setGameRoleID(extraData.getRoleID());
			//角色等级
			roleInfo.setGameUserLevel(extraData.getRoleLevel());
			//角色VIP等级
			try{
				// Vip must parse as an integer: "07" is sent as "7", while null or non-numeric
				// text throws and "0" is sent instead.
				roleInfo.setVipLevel(Integer.parseInt(extraData.getVip()) + "");
			}catch(Exception ex){
				roleInfo.setVipLevel("0");
			}

			//角色创建时间 格式【10位时间戳】
			roleInfo.setRoleCreateTime((extraData.getRoleCreateTime() / 1000) + "");
			
			
			// The remaining fields get fixed placeholders; the creation time set just above is in
			// seconds, so 1234567890123 ms becomes "1234567890".
			roleInfo.setPartyName("无");
			roleInfo.setGameBalance("0");
			roleInfo.setPartyId("0");
			roleInfo.setGameRoleGender("无");
			roleInfo.setGameRolePower("0");
			roleInfo.setPartyRoleId("0");
			roleInfo.setPartyRoleName("无");
			roleInfo.setProfessionId("0");
			roleInfo.setProfession("无");
			roleInfo.setFriendlist("无");

			//提交角色数据
			User.getInstance().setGameRoleInfo(U8SDK.getInstance().getContext(), roleInfo, true);
			
		}
	}
	
	public void exit(final Activity context) {
		mLog("exit...");
		// When the Sdk shows its own exit dialog, the call goes straight to it. Otherwise a local
		// confirm dialog appears, and only its positive button calls Sdk exit, while cancel just
		// dismisses it.
		if(com.quicksdk.QuickSDK.getInstance().isShowExitDialog()){
			Sdk.getInstance().exit(context);
		}else{
			new AlertDialog.Builder(context)
	        .setTitle("退出")
	        .setMessage("是否退出游戏?")
	        .setPositiveButton("确定", 
	        		new DialogInterface.OnClickListener(){
	                         @Override
	                         public void onClick(DialogInterface dialog, int which) {
	                        	 Sdk.getInstance().exit(context);
	                         }
	
	        })
	        .setNegativeButton("取消", null)
	        .show();
		}
	}
	
	public void logout(){
		mLog("logout...");
		// Set before the logout call so the logout notifier treats this logout as game-requested.
		isGameLogout = true;
		User.getInstance().logout(U8SDK.getInstance().getContext());
	}
	
	public void switchAccount(){
		mLog("switchAccount...");
		// Set before logout so the logout success callback both reports and then logs in again.
		isAlterLoginDialog = true;
		logout();
	}
	
	public boolean isInited(){
		// True in the inited, login and logined states, by ordinal order.
		return state.ordinal() >= SDKState.StateInited.ordinal();
	}
	
	public boolean isLogined(){
		return state.ordinal() >= SDKState.StateLogined.ordinal();
	}
	
	private void initQkNotifiers(final Activity context){
		com.quicksdk.QuickSDK.getInstance()
		.setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				mLog("initSDK success...");
				U8SDK.getInstance().onResult(1, "init success");
				// State becomes inited only after the result is sent; a deferred login then runs,
				// with the flag cleared first so it is not run twice.
				state = SDKState.StateInited;
				if(loginAfterInit){
					loginAfterInit = false;
					login(context);
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				mLog("initSDK fail...");
				// Back to default, so a later login starts init again.
				state = SDKState.StateDefault;
				U8SDK.getInstance().onResult(2, "init fail");
			}
		})
		.setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				String emsg = "";
				if (userInfo != null) {
					// The game receives a JSON string with uid and token keys; only this path sets
					// state to logined.
					JSONObject json = new JSONObject();
					try {
						json.put("uid", userInfo.getUID());
						json.put("token", userInfo.getToken());
						
						state = SDKState.StateLogined;
						U8SDK.getInstance().onResult(4, "login success");
						U8SDK.getInstance().onLoginResult(json.toString());
						mLog("login success ...");
						return;
					} catch (JSONException e) {
						emsg = ",json switch error:"+e.getMessage();
					}
				}
				// Reached for a null userInfo or a JSON error: code 5 is reported and state
				// returns to inited so login can be tried again.
				state = SDKState.StateInited;
				Log.i(TAG, "change login failed"+emsg);
				U8SDK.getInstance().onResult(5, "login failed");
			}

			@Override
			public void onCancel() {
				state = SDKState.StateInited;
				Log.i(TAG, "login cancel");
				U8SDK.getInstance().onResult(5, "login cancel");
			}

			@Override
			public void onFailed(String message, String trace) {
				state = SDKState.StateInited;
				Log.i(TAG, "login failed:message="+message+",trace="+trace);
				U8SDK.getInstance().onResult(5, "login failed");
			}
			
		})
		.setLogoutNotifier(new LogoutNotifier() {
			
			@Override
			public void onSuccess() {
				mLog("logout notifier success...");
				// Any successful logout returns state to inited, whoever started it.
				state = SDKState.StateInited;
				if(isGameLogout){
					isGameLogout = false;
					U8SDK.getInstance().onResult(8, "logout success");
				}else{
					// A logout the game did not request reaches the game through onLogout on the
					// main thread.
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							mLog("logout notifier ...game logout...");
							U8SDK.getInstance().onLogout();
						}
					});
				}
				
				if(isAlterLoginDialog){
					isAlterLoginDialog = false;
					mLog("logout notifier login...");
					// The re-login after a switch uses the U8SDK context, not the activity saved
					// in initSDK.
					login(U8SDK.getInstance().getContext());
				}
			}
			
			@Override
			public void onFailed(String message, String trace) {
				// Failure only logs; state and both flags keep their values.
				Log.i(TAG, "logout failed:message="+message+",trace="+trace);
			}
		})
		.setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {
				// A non-null user tells the game it was logged out, on the main thread, and state
				// is not changed here.
				if (userInfo!= null) {
					U8SDK.getInstance().runOnMainThread(new Runnable() {
						
						@Override
						public void run() {
							mLog("change login ...game logout...");
							U8SDK.getInstance().onLogout();
						}
					});
				}
				else {
					state = SDKState.StateInited;
					Log.i(TAG, "change login failed userInfo is null");
					U8SDK.getInstance().onResult(5, "change login failed");
				}
			}

			@Override
			public void onFailed(String message, String trace) {
				state = SDKState.StateInited;
				Log.i(TAG, "change login failed:message="+message+",trace="+trace);
				U8SDK.getInstance().onResult(5, "change login failed");
			}

			@Override
			public void onCancel() {
				state = SDKState.StateInited;
				mLog("change login cancel");
				U8SDK.getInstance().onResult(5, "change login cancel");
			}
			
		})
		.setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				// Pay callbacks only report codes 10, 11 and 33 and do not change state.
				U8SDK.getInstance().onResult(10, "pay success.");
				mLog("pay success");
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				U8SDK.getInstance().onResult(11, "pay failed,cpOrderID:" + cpOrderID+",message:"+message+",trace:"+trace);
			}

			@Override
			public void onCancel(String cpOrderID) {
				U8SDK.getInstance().onResult(33, "pay cancel. cpOrderID:" + cpOrderID);
				mLog("pay cancel");
			}
		})
		.setExitNotifier(new ExitNotifier() {
			
			@Override
			public void onSuccess() {
				mLog("exit success");
				// Finishes the activity and then ends the whole process.
				context.finish();
		        android.os.Process.killProcess(android.os.Process.myPid());
		        System.exit(0);
			}
			
			@Override
			public void onFailed(String message, String trace) {
				Log.i(TAG, "exit failed:message="+message+",trace="+trace);
			}
		});
	}
	
	public void mLog(String msg){
		if(debugMode){
			Log.d(TAG, msg);
		}
	}
}
