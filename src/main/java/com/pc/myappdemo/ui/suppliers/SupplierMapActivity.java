/*
 * Shows a supplier's position on a Baidu map next to the user's own location. onCreate reads "lat"
 * and "lon" strings from the intent, places a draggable marker there and starts a location client
 * with the map's my-location layer on. The listener draws the user's fix, pans to it on the first
 * fix only, then pans to the supplier and stops the client. onDestroy stops the client and turns
 * the layer off before destroying the map view.
 */
package com.pc.myappdemo.ui.suppliers;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.pc.myappdemo.R;
import com.pc.myappdemo.base.BaseActivity;
import com.pc.myappdemo.view.MyActionBar;

/**
 * 供应商地图显示窗口
 * 
 */
public class SupplierMapActivity extends BaseActivity {

	@InjectView(R.id.supplier_map_actionbar)
	MyActionBar singleActionBar;
	@InjectView(R.id.supplier_map_mv)
	MapView mapView;
	BaiduMap mBaiduMap;
	/**
	 * Cleared on the first fix so the pan to the user's position happens once.
	 */
	private boolean isFirstLoc = true; // 是否首次定位

	private Marker mMarkerA;
	private Marker mMarkerB;
	/**
	 * Marker icon, built once when the activity is created.
	 */
	BitmapDescriptor bdB = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);
	LocationClient mLocClient;
	String lat;
	String lon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_supplier_map);
		injectViews();
		initActionBar();
		// Both extras must be present and numeric, since Double.valueOf throws on null or
		// non-numeric text, here and again in the listener.
		lat = getIntent().getStringExtra("lat");
		lon = getIntent().getStringExtra("lon");
		mBaiduMap = mapView.getMap();
		// Removes any overlays before the single supplier marker is added.
		mBaiduMap.clear();
		LatLng llA = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
		OverlayOptions ooA = new MarkerOptions().position(llA).icon(bdB)
				.zIndex(9).draggable(true);
		mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
		initLoc();

	}

	private void initLoc() {
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		mLocClient = new LocationClient(this);
		MyLocationListenner myListener = new MyLocationListenner();
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fix every 1000 ms in bd09ll coordinates; the listener stops the client after
		// the first fix it handles.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option);
		mLocClient.start();
	}

	private void initActionBar() {

		singleActionBar.setOnBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		// 退出时停止定位，关闭定位图层
		mLocClient.stop();
		mBaiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		super.onDestroy();

	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null)
				return;
			// The user's dot takes the fix's radius as accuracy and a fixed direction of 10.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(10).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}
			// Each handled fix ends by panning to the supplier's coordinates, so the supplier ends
			// up centred.
			LatLng ll = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			mBaiduMap.animateMapStatus(u);
			// Stops updates after this fix; onDestroy calls stop as well.
			mLocClient.stop();
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}
}
