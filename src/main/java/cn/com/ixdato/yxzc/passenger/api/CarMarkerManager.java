/*
 * Keeps one car marker for each driver uuid on an AMap and moves it as new positions arrive.
 * updateCar and updateCars create a marker the first time a uuid appears. After that they animate
 * it from its last recorded position to the new one over five seconds, and turn it to face the
 * direction of travel. updateCars also drops every marker whose uuid is missing from the latest
 * batch. updateCarWithFee adds a second marker showing an inflated info view, and redraws that
 * view with fee and mileage on each later update. All state lives in the markers map, whose
 * MarkerInfo entries keep the last target position in their MarkerOptions.
 */
package cn.com.ixdato.yxzc.passenger.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import cn.com.ixdato.yxzc.passenger.R;
import cn.com.ixdato.yxzc.passenger.home.entities.CoverInfo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CarMarkerManager {
	private AMap aMap;
	private Context context;
	/**
	 * Shared by all instances; it only picks a random starting heading for new car markers.
	 */
	private static final Random random = new Random();
	/**
	 * These three fields hold the views from the most recent createCarMarkerWithInfo call;
	 * updateCarInfo always renders from them, whichever uuid it is updating.
	 */
	private TextView timeView;
	private TextView statusView;
	private View infoView;

	/**
	 * Keyed by driver uuid; an entry's timestamp records the last update call that touched it,
	 * which updateCars uses to find drivers that were not reported.
	 */
	public HashMap<String, MarkerInfo> markers = new HashMap<String, MarkerInfo>();

	public CarMarkerManager(AMap aMap,Context context) {
		this.aMap=aMap;
		this.context=context;
	}

	/**
	 * carOptions and infoOptions hold the last target position and heading, not the marker's
	 * on-screen position during an animation; the move methods read their start point from
	 * carOptions.
	 */
	private class MarkerInfo {
		Marker carMarker;
		MarkerOptions carOptions;
		Marker infoMarker;
		MarkerOptions infoOptions;
		String uuid;
		long timestamp;
	}

	/**
	 * Gives latitude change per longitude change; a zero longitude change, which includes
	 * identical points, is flagged as Double.MAX_VALUE instead of dividing by zero.
	 */
	private double calculateSlope(LatLng from, LatLng to) {
		return from.longitude == to.longitude ? Double.MAX_VALUE
				: (to.latitude - from.latitude) / (to.longitude - from.longitude);
	}

	/**
	 * to-from (-180:180)
	 */
	private double calculateAngle(LatLng from, LatLng to) {
		double slope = calculateSlope(from, to);
		// A pure latitude change gives 0 when latitude rises, else 180, which also covers
		// identical points. Otherwise the atan angle in degrees gets 180 added when longitude
		// decreases, then 90 subtracted. From (0,0) to (1,1): 45 - 0 - 90 = -45. To (1,-1): -45 +
		// 180 - 90 = 45.
		double angle = slope == Double.MAX_VALUE ? (to.latitude > from.latitude ? 0 : 180)
				: Math.atan(slope) / Math.PI * 180 - (((to.latitude - from.latitude) * slope) < 0 ? -180 : 0) - 90;
		return angle;
	}

	private static float randomInRange(float min, float max) {
		// Returns min unchanged when the range is empty or inverted; otherwise the result is
		// uniform in [min, max).
		return min >= max ? min : min + random.nextFloat() * (max - min);
	}

	/**
	 * 司机实时显示图标
	 */
	private MarkerInfo createCarMarker(String uuid, LatLng latLng) {
		// There is no previous position yet, so the heading is random; the centre anchor makes
		// later rotations pivot around the car's position.
		MarkerOptions carMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_car)).position(latLng)
				.anchor(0.5f, 0.5f).rotateAngle(randomInRange(-180, 180)).draggable(false);

		MarkerInfo info = new MarkerInfo();
		info.uuid = uuid;
		info.carOptions = carMarkerOptions;

		// A 1000 ms fade from transparent to opaque is attached to the new marker.
		Animation aa=new AlphaAnimation(0,1);
		aa.setDuration(1000);

		info.carMarker = aMap.addMarker(carMarkerOptions);
		info.carMarker.setAnimation(aa);
		return info;
	}

	/**
	 * 司机实时显示图标,走了多少钱
	 */
	private MarkerInfo createCarMarkerWithInfo(String uuid, LatLng latLng) {
		// Each call inflates a fresh view and overwrites the shared fields; the info icon is a
		// snapshot of that view with the layout's initial text.
		infoView = LayoutInflater.from(context).inflate(R.layout.window_info_start,null);
		statusView = infoView.findViewById(R.id.tv_status);
		timeView = infoView.findViewById(R.id.tv_time);
		MarkerOptions infoMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromView(infoView)).position(latLng).draggable(false);

		MarkerOptions carMarkerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_car)).position(latLng)
				.anchor(0.5f, 0.5f).rotateAngle(randomInRange(-180, 180)).draggable(false);

		MarkerInfo info = new MarkerInfo();
		info.uuid = uuid;
		info.carOptions = carMarkerOptions;

		info.carMarker = aMap.addMarker(carMarkerOptions);
		info.infoOptions=infoMarkerOptions;
		info.infoMarker=aMap.addMarker(infoMarkerOptions);
		return info;
	}

	/**
	 * 平滑移动司机
	 */
	private void moveCarMarker(final String uuid, LatLng targetValue) {
		// Precondition: uuid is already in markers, because callers only get here after
		// containsKey returned true.
		final MarkerInfo info = markers.get(uuid);
		LatLng startValue =info.carOptions.getPosition();

		if (info.carMarker != null) {
			// The angle is computed from the target back to the start. A result of 180 is never
			// applied to the marker, and identical points also give 180, so a driver reported at
			// the same spot keeps its current heading.
			if(((float) calculateAngle(targetValue, startValue)!=info.carMarker.getRotateAngle())
					&&(float) calculateAngle(targetValue, startValue)!=180)
				info.carMarker.setRotateAngle((float) calculateAngle(targetValue, startValue));

			// The marker glides to the target linearly over 5000 ms.
			TranslateAnimation translateAnimation=new TranslateAnimation(targetValue);
			translateAnimation.setDuration(5000);
			translateAnimation.setInterpolator(new LinearInterpolator());
			info.carMarker.setAnimation(translateAnimation);

			info.carMarker.startAnimation();
		}

		// Recording the target here makes it the start point of the next move, even while this
		// animation is still running.
		info.carOptions.position(targetValue);
		info.carOptions.rotateAngle((float) calculateAngle(targetValue, startValue));
	}

	/**
	 * 司机实时显示走了多少钱动画
	 */
	private void moveCarMarkerWithInfo(final String uuid, LatLng targetValue) {
		final MarkerInfo info = markers.get(uuid);

		LatLng startValue = info.carOptions.getPosition();

		if (info.carMarker != null) {
			if(((float) calculateAngle(targetValue, startValue)!=info.carMarker.getRotateAngle())
					&&(float) calculateAngle(targetValue, startValue)!=180)
				info.carMarker.setRotateAngle((float) calculateAngle(targetValue, startValue));

			TranslateAnimation carAnimation=new TranslateAnimation(targetValue);
			carAnimation.setDuration(5000);
			carAnimation.setInterpolator(new LinearInterpolator());
			info.carMarker.setAnimation(carAnimation);

			// The info marker gets its own matching animation, so it travels alongside the car.
			TranslateAnimation infoAnimation=new TranslateAnimation(targetValue);
			infoAnimation.setDuration(5000);
			infoAnimation.setInterpolator(new LinearInterpolator());
			info.infoMarker.setAnimation(infoAnimation);

			info.carMarker.startAnimation();
			info.infoMarker.startAnimation();
		}

		info.carOptions.position(targetValue);
		// Only the car options receive a heading; the info marker is never rotated.
		info.infoOptions.position(targetValue);
		info.carOptions.rotateAngle((float) calculateAngle(targetValue, startValue));
	}

	/**
	 * 司机运动更新
     */
	public void updateCar(CoverInfo coverInfo){
		// Read once, so the value written to the entry below identifies this call.
		long timestamp= System.currentTimeMillis();
		String uuid=coverInfo.getUuid();
		if (!markers.containsKey(uuid)) {
			MarkerInfo info = createCarMarker(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
			markers.put(uuid, info);
		}
		else {
			moveCarMarker(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
		}
		markers.get(uuid).timestamp = timestamp;
	}

	/**
	 * 清除车辆Marker
	 */
	public void removeCarMarker(String uuid){
		// Removes the markers from the map only; the entry stays in markers, so a caller dropping
		// a driver must also remove the key, as updateCars does.
		MarkerInfo tmp=markers.get(uuid);
		if(tmp != null && tmp.carMarker != null){
			tmp.carMarker.remove();
		}
		if(tmp != null && tmp.infoMarker != null){
			tmp.infoMarker.remove();
		}
	}

	/**
	 * 司机运动更新
     */
	public void updateCars(List<CoverInfo> list) {
		// Every driver in this batch is stamped with the same value, so any entry left with a
		// different timestamp was absent from the batch; an empty list therefore removes every
		// marker.
		long timestamp = System.currentTimeMillis();
		for (CoverInfo coverInfo:list) {
			String uuid=coverInfo.getUuid();
			if (!markers.containsKey(uuid)) {
				MarkerInfo info = createCarMarker(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
				markers.put(uuid, info);
			}
			else {
				moveCarMarker(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
			}
			markers.get(uuid).timestamp = timestamp;
		}
		// Stale keys are collected first and removed after the loop, because removing from a
		// HashMap while iterating its entry set throws ConcurrentModificationException.
		List<String> expired = null;
		for (Map.Entry<String, MarkerInfo> e : markers.entrySet()) {
			if (e.getValue().timestamp != timestamp) {
				if (expired == null)
					expired = new ArrayList<>();
				expired.add(e.getKey());
			}
		}
		if (expired != null) {
			for (String uuid : expired) {
				removeCarMarker(uuid);
				markers.remove(uuid);
			}
		}
	}

	/**
	 * 司机运动更新,走多少钱
	 */
	public void updateCarWithFee(CoverInfo coverInfo) {
		long timestamp= System.currentTimeMillis();
		String uuid=coverInfo.getUuid();
		if (!markers.containsKey(uuid)) {
			MarkerInfo info = createCarMarkerWithInfo(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
			markers.put(uuid, info);
		}
		else {
			moveCarMarkerWithInfo(uuid, new LatLng(coverInfo.getCurrentLat(), coverInfo.getCurrentLng()));
			// The text is only refreshed on later updates; the first update shows the view as it
			// was inflated.
			updateCarInfo(uuid, coverInfo.getFee(), coverInfo.getCurrentMileage());
		}
		markers.get(uuid).timestamp = timestamp;
	}

	private void updateCarInfo(String uuid, double financialFee, double mileage) {
		MarkerInfo info = markers.get(uuid);
		// The fee is written as plain double text and the mileage goes through MoneyFormat.round
		// with 1. The view is then rendered through its drawing cache into a bitmap descriptor
		// that becomes this uuid's info icon.
		timeView.setText(financialFee+"");
		statusView.setText("已行驶" + MoneyFormat.round(mileage, 1) +"公里");
		infoView.buildDrawingCache();
		Bitmap bitmap = infoView.getDrawingCache();
		BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
		if (bitmap!=null) {
			bitmap.recycle();
		}
		infoView.destroyDrawingCache();
		info.infoMarker.setIcon(descriptor);
	}
}
