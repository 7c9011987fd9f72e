package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The small place list behind the AMap stand-in's search services (reverse geocoding, keyword
 * search): name, address, province, city, district, township, latitude, longitude.
 */
public final class Places {
    static final String[][] PLACES = {
            {"深圳市民中心", "福田区福中三路", "广东省", "深圳市", "福田区", "莲花街道", "22.547", "114.085947"},
            {"深圳北站", "龙华区致远中路", "广东省", "深圳市", "龙华区", "民治街道", "22.609725", "114.029113"},
            {"深圳宝安国际机场", "宝安区机场路", "广东省", "深圳市", "宝安区", "福永街道", "22.639258", "113.810664"},
            {"深圳宝安国际机场T3航站楼", "宝安区机场路", "广东省", "深圳市", "宝安区", "福永街道", "22.627437", "113.814074"},
            {"世界之窗", "南山区深南大道9037号", "广东省", "深圳市", "南山区", "沙河街道", "22.534571", "113.973129"},
            {"深圳湾公园", "南山区滨海大道", "广东省", "深圳市", "南山区", "粤海街道", "22.503431", "113.953186"},
            {"东门老街", "罗湖区东门中路", "广东省", "深圳市", "罗湖区", "东门街道", "22.548173", "114.119488"},
            {"厦门高崎国际机场", "湖里区高崎南五路", "福建省", "厦门市", "湖里区", "高崎街道", "24.544036", "118.127739"},
            {"厦门火车站", "思明区厦禾路900号", "福建省", "厦门市", "思明区", "梧村街道", "24.468088", "118.115631"},
            {"鼓浪屿", "思明区鼓浪屿", "福建省", "厦门市", "思明区", "鼓浪屿街道", "24.447539", "118.066998"},
    };

    private Places() {
    }

    /** Straight-line distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The listed place nearest to a point. */
    public static String[] nearest(double lat, double lng) {
        String[] best = PLACES[0];
        for (String[] place : PLACES) {
            if (distance(lat, lng, Double.parseDouble(place[6]), Double.parseDouble(place[7]))
                    < distance(lat, lng, Double.parseDouble(best[6]), Double.parseDouble(best[7]))) {
                best = place;
            }
        }
        return best;
    }

    /** Places whose name or address holds the keyword, in the city when one is given. */
    public static List<PoiItem> search(String keyword, String city, int limit) {
        List<PoiItem> found = new ArrayList<>();
        // This matches by plain substring over the fixed list; AMap's keyword search asks its
        // online service.
        for (int i = 0; i < PLACES.length && found.size() < limit; i++) {
            String[] place = PLACES[i];
            boolean inCity = city == null || city.isEmpty() || place[3].startsWith(city) || city.startsWith(place[3]);
            if (inCity && (place[0].contains(keyword) || place[1].contains(keyword))) {
                found.add(item(i));
            }
        }
        return found;
    }

    static PoiItem item(int i) {
        String[] place = PLACES[i];
        PoiItem item = new PoiItem("P" + i, new LatLonPoint(Double.parseDouble(place[6]), Double.parseDouble(place[7])), place[0], place[1]);
        item.provinceName = place[2];
        item.cityName = place[3];
        item.adName = place[4];
        return item;
    }
}
