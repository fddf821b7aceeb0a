/*
 * Finds which of four map apps are installed and passes a destination to the first installed one
 * through that app's own URI scheme. The destination is either an address or coordinates with a
 * name. getInstalledMaps filters the mapsList candidates through isAvilible while keeping their
 * order, and each ChooseMapTothird overload switches on the first result. When nothing is
 * installed, a short toast is shown instead.
 */
package com.ralsatro.searchs.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class ChooseMapToThirdUtils {
	/**
	 * @param mContext
	 * @return 已安装的地图列表
	 */
	public static List<String> getInstalledMaps(Context mContext) {
		List<String> list = mapsList();
		List<String> installedMaps = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (isAvilible(mContext, list.get(i))) {
				installedMaps.add(list.get(i));
			}
		}
		return installedMaps;
	}

	/**
	 * @return 地图列表
	 */
	public static List<String> mapsList() {
		// The order here is the priority, since only the first installed entry is ever used for
		// navigation.
		List<String> list = new ArrayList<>();
		list.add("com.autonavi.minimap");
		list.add("com.baidu.BaiduMap");
		list.add("com.tencent.map");
		list.add("com.google.android.apps.maps");
		return list;
	}

	/**
	 * 根据包名判断app是否安装
	 */
	public static boolean isAvilible(Context mContext, String packageName) {
		final PackageManager packageManager = mContext.getPackageManager();
		// Reads the full installed-package list on every call, and getInstalledMaps calls this once
		// per candidate.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				pName.add(pinfo.get(i).packageName);
			}
		}
		// Matches exact package names only; a null package list counts as nothing installed.
		return pName.contains(packageName);
	}

	/**
	 * 根据地址去调取地图导航
	 *
	 * @param addressStr
	 */
	public static void ChooseMapTothird(Context mContext, String addressStr) {
		List<String> list = getInstalledMaps(mContext);
		if (list.size() > 0) {

			// The list is queried again here and only its first element picks the branch; a first
			// entry with no case below starts nothing.
			switch (getInstalledMaps(mContext).get(0)) {
				case "com.autonavi.minimap":
					try {
						// The address is percent-encoded so spaces and non-ASCII text survive
						// inside the query string; a failed start, such as no activity for the
						// intent, is caught and printed.
						String uri = "androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(addressStr) + " &style=2";
						Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri));
						intent.setPackage("com.autonavi.minimap");
						mContext.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case "com.baidu.BaiduMap":
					try {
						Intent intentBd = new Intent();
						// This intent carries no action or package, so the system resolves it from
						// the URI scheme alone.
						intentBd.setData(Uri.parse("baidumap://map/geocoder?src=openApiDemo&address="
								+ Uri.encode(addressStr)));
						mContext.startActivity(intentBd);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}

		} else {
			MyToast.showShortToast("请先安装地图应用！");
		}

	}

	/**
	 * 根据经纬度去调取地图导航
	 *
	 * @param lat
	 * @param lng
	 */
	public static void ChooseMapTothird(Context mContext, String name, String lat, String lng) {
		List<String> list = getInstalledMaps(mContext);
		if (list.size() > 0) {

			switch (getInstalledMaps(mContext).get(0)) {
				case "com.baidu.BaiduMap":
					try {
						// Intent.getIntent parses an intent: URI whose fragment names the scheme
						// and package; only the name is encoded, while lat and lng are inserted as
						// given.
						Intent intent = Intent.getIntent("intent://map/direction?" +
								"destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name) +        //终点
								"&mode=driving&region=北京" +
								"&src=新疆和田#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
						mContext.startActivity(intent); //启动调用
					} catch (URISyntaxException e) {
						Log.e("intent", e.getMessage());
					}
					break;
				case "com.autonavi.minimap":
					try {
						Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "新疆和田" + "&poiname=" + Uri.encode(name) +
								"&lat=" + lat + "&lon=" + lng + "&dev=0");
						mContext.startActivity(intent);


					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
					break;
				case "com.google.android.apps.maps":
					// Unlike the other branches, this start is not wrapped in a try, so an
					// exception from startActivity reaches the caller.
					Uri uri = Uri.parse("google.navigation:q="+lat+","+lng+", + Sydney +Australia");
					// Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
					Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
					// Make the Intent explicit by setting the Google Maps package
					mapIntent.setPackage("com.google.android.apps.maps");
					// Attempt to start an activity that can handle the Intent
					mContext.startActivity(mapIntent);
					break;
			}

		} else {
			MyToast.showShortToast("请先安装地图应用！");
		}

	}

}
