/*
 * Builds a 22-character lowercase device identifier and keeps it in memory and in ACache. Sources
 * are joined in order (IMEI, secure Android ID, Wi-Fi MAC, MD5 of a random UUID) until at least 22
 * characters exist. The result is cut or zero-padded to 22, and then its first run of zeros is
 * replaced with digits taken from the screen resolution.
 */
package com.jalsarex.rootlibs.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpenUDID {

	private static String mOpenUDID = null;

	public static OpenUDID UID = new OpenUDID();
	private OpenUDID() {
		
	}
	
	private static boolean isEmpty(String org) {
		if (org == null || org.length() == 0) {
			return true;
		}
		return false;
	}

	public static String getOpenUDID(Context context) {
		// The in-memory value wins; otherwise a cached value is accepted only if it is non-empty
		// and at most 22 characters long.
		if (!isEmpty(mOpenUDID)) {
			return mOpenUDID;
		} else {
			mOpenUDID = ACache.get(context).get("_DES_OPEN_UDID");
			if (!isEmpty(mOpenUDID) && mOpenUDID.length() <= 22) {
				return mOpenUDID;
			}
		}
		String openid = "";
		int len = 0;
		String imei = getDeviceImei(context);
		if (!isEmpty(imei)) {
			openid += imei.trim();
			len = openid.length();
		}
		// Each later source is added only while the text is under 22 characters. For example, a
		// 15-character IMEI plus a 16-character Android ID gives 31, so MAC and UUID are skipped
		// and the text is cut to 22.
		if (len < 22) {
			String secureId = getSecureAndroidId(context);
			if (!isEmpty(secureId)) {
				openid += secureId.trim();
				len = openid.length();
			}
		}
		if (len < 22) {
			String macAddress = getMacAddress(context);
			if (!isEmpty(macAddress)) {
				openid += macAddress.trim();
				len = openid.length();
			}
		}
		if (len < 22) {
			String genUUID = getGenerateId();
			if (!isEmpty(genUUID)) {
				openid += genUUID.trim();
				len = openid.length();
			}
		}
		if (len == 22) {
			mOpenUDID = openid.toLowerCase(Locale.ENGLISH);
			mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
			ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);
			return mOpenUDID;
		} else if (len > 22) {
			mOpenUDID = openid.toLowerCase(Locale.ENGLISH).substring(0, 22);
			mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
			ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);
			return mOpenUDID;
		} else {
			mOpenUDID = openid.toLowerCase(Locale.ENGLISH);
			// pad with zeros up to 22 characters
			for (int i = 0, needed = 22 - len; i < needed; i++) {
				mOpenUDID += "0";
			}
			mOpenUDID = replaceMaxZeroWithResolution(context, mOpenUDID);
			ACache.get(context).put("_DES_OPEN_UDID", mOpenUDID);
			return mOpenUDID;
		}
		
	}

	/**
	 * Example: 1080x1920 keeps "1080x1920", splits on x and joins the parts in reverse order as
	 * "19201080". A zero run "000" becomes "192". A resolution shorter than the run replaces it
	 * whole, so the ID becomes shorter than 22.
	 */
	private static String replaceMaxZeroWithResolution(Context context, String data) {
		String resolution = getResolution(context);
		String zeroStr = getMaxZero(data);
		int maxZeroLength = 0;
		if(zeroStr != null && resolution != null){
			maxZeroLength = zeroStr.length();
			// Removes every character except digits, 'x' and '|', since '|' inside the brackets is
			// literal.
			resolution = resolution.replaceAll("[^\\d|x]", "");
			if(resolution.contains("x")){
				String[] array = resolution.split("x");
				resolution = "";
				for(int i=array.length-1; i>=0; i--){
					resolution += array[i];
				}
			}
			if(resolution.length() < maxZeroLength) {
				return data.replaceFirst(zeroStr, resolution);
			} else {
				return data.replaceFirst(zeroStr, resolution.substring(0, maxZeroLength));
			}
		} else {
			return data;
		}
		
	}

	public static String getResolution(Context context) {
		WindowManager localWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
		int i = localDisplayMetrics.widthPixels;
		int j = localDisplayMetrics.heightPixels;
		return i + "x" + j;
	}

	/**
	 * Returns the first run of consecutive zeros, or null when data has none; max stays 0, so any
	 * found run is taken.
	 */
	private static String getMaxZero(String data) {
		String maxStr = null;
		int max = 0;
		try {
			Pattern p = Pattern.compile("0+");
			Matcher m = p.matcher(data);
			if (m.find() && max < m.group().length()) {
				maxStr = m.group();
			}
		} catch (Exception e) {
		}
		return maxStr;
	}

	public static String getDeviceImei(Context context) {
		try {
			TelephonyManager tlm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tlm.getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getDeviceImsi(Context context) {
		try {
			TelephonyManager tlm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tlm.getSubscriberId();
		} catch (Exception e) {
			return "";
		}
	}

	@TargetApi(3)
	public static String getSecureAndroidId(Context context) {
		try {
			String androidId = Settings.Secure.getString(context
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			// Rejects null, IDs shorter than 15 characters and one fixed value, giving "" so the
			// caller moves on to the next source.
			if (androidId != null && !androidId.equals("9774d56d682e549c") && !(androidId.length() < 15)) {
				return androidId;
			} else {
				return "";
			}
		} catch (Exception e) {
			return "";
		}
	}

	public static String getMacAddress(Context context) {
		try {
			final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			// Gives null here but "" on exceptions; the caller's isEmpty treats both the same.
			if (wm == null) {
				return null;
			}
			return wm.getConnectionInfo().getMacAddress(); 
		} catch (Exception e) {
			return "";
		}
	}

	public static String getGenerateId() {
		try {
			String uuid = UUID.randomUUID().toString();
			uuid = getMD5(uuid);
			return uuid;
		} catch (Exception e) {
			return "";
		}
		
	}

	public static String getMD5(String val) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");

			md5.update(val.getBytes());
			byte[] m = md5.digest();
			return getString(m);
		} catch (NoSuchAlgorithmException e) {
			return "";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Converts each byte to two lowercase hex digits: -1 becomes 255 and "ff", and 10 becomes "0a"
	 * through the leading zero.
	 */
	private static String getString(byte[] b) {
		try {
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < b.length; i++) {
				int a = b[i];
				if (a < 0) {
					a += 256;
				}
				if (a < 16) {
					sb.append("0");
				}
				sb.append(Integer.toHexString(a));
			}
		return sb.toString();
   		} catch (Exception e) {
   			return "";
   		}
    }
}
