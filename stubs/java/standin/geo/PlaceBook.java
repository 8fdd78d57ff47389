package standin.geo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shared by the map, location and search stand-ins (Tencent and AMap), which have no device or
 * remote service here. Places come from a small data file, by default stubs/data/places.tsv
 * (setting: system property stub.places.file); the device location comes from the system
 * property stub.location, "latitude,longitude[,accuracy in m]".
 */
public final class PlaceBook {
    public static final String LOCATION_PROPERTY = "stub.location";
    public static final String PLACES_PROPERTY = "stub.places.file";
    private static final String DEFAULT_PLACES = "stubs/data/places.tsv";
    private static List<Place> sPlaces;

    private PlaceBook() {
    }

    /** One place of the data file; distance is set by the queries, in metres. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final double latitude;
        public final double longitude;
        public final String category;
        public double distance;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            street = f[5];
            latitude = Double.parseDouble(f[6]);
            longitude = Double.parseDouble(f[7]);
            category = f.length > 8 ? f[8] : "";
        }

        Place at(double fromLat, double fromLng) {
            Place copy = new Place(new String[]{name, address, province, city, district, street,
                    String.valueOf(latitude), String.valueOf(longitude), category});
            copy.distance = distance(fromLat, fromLng, latitude, longitude);
            return copy;
        }

        public String id() {
            return Integer.toHexString((name + latitude + longitude).hashCode());
        }
    }

    public static synchronized List<Place> all() {
        if (sPlaces == null) {
            List<Place> places = new ArrayList<>();
            File file = new File(System.getProperty(PLACES_PROPERTY, DEFAULT_PLACES));
            if (file.isFile()) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        if (line.trim().isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        String[] fields = line.split("\t");
                        if (fields.length >= 8) {
                            places.add(new Place(fields));
                        }
                    }
                } catch (Exception e) {
                    places.clear();
                }
            }
            sPlaces = Collections.unmodifiableList(places);
        }
        return sPlaces;
    }

    /** The configured device location {latitude, longitude, accuracy}, or null when none is set. */
    public static double[] deviceLocation() {
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            double accuracy = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 30;
            return new double[]{lat, lng, accuracy};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> nearby(double lat, double lng, double radius) {
        List<Place> result = new ArrayList<>();
        for (Place p : all()) {
            Place near = p.at(lat, lng);
            if (near.distance <= radius) {
                result.add(near);
            }
        }
        result.sort(Comparator.comparingDouble(p -> p.distance));
        return result;
    }

    /** The place nearest the point, or null when there are no places. */
    public static Place nearest(double lat, double lng) {
        List<Place> near = nearby(lat, lng, Double.MAX_VALUE);
        return near.isEmpty() ? null : near.get(0);
    }

    /**
     * Places whose name or address holds the keyword; places in the given city come first
     * (only they, when cityOnly).
     */
    public static List<Place> search(String keyword, String city, boolean cityOnly) {
        List<Place> inCity = new ArrayList<>();
        List<Place> others = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return inCity;
        }
        String key = keyword.trim();
        for (Place p : all()) {
            if (!p.name.contains(key) && !p.address.contains(key) && !p.category.contains(key)) {
                continue;
            }
            boolean sameCity = city != null && !city.isEmpty() && (p.city.startsWith(city) || city.startsWith(p.city));
            (sameCity ? inCity : others).add(p);
        }
        if (!cityOnly) {
            inCity.addAll(others);
        }
        return inCity;
    }
}
