/*
 * Converts map positions from latitude and longitude into the display formats the app offers:
 * decimal, degrees-minutes-seconds, MGRS, UTM and a local projected grid. It also cycles the
 * stored format preference. One lazily created instance holds the proj4j factories, a cache of
 * coordinate reference systems keyed by name, and a map from bounding boxes to local systems.
 * loadZones fills that cache and map, and it must run before toLocalGrid or toUtm can find their
 * source system in the cache. The DMS and MGRS helpers are static and need no instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import nz.co.lanmefen.topo.marker.model.Epsg;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

public final class CoordinateConverter {
   public static CoordinateConverter instance;
   /**
    * In converter use, these fields hold the proj4j factories, a ConcurrentHashMap of systems by
    * name, a HashMap from LatLngBounds to systems, and the application context. build() casts the
    * same fields to prediction properties instead.
    */
   public Object crsFactory;
   public Object transformFactory;
   public Serializable crsCache;
   public Serializable zoneBounds;
   public Object context;
   public Object logger;
   public Object eventBus;
   public Object prefs;
   public Object appContext;

   /**
    * Rounds half up through BigDecimal and keeps trailing zeros, so formatScaled(2, 1.5) gives
    * "1.50" and formatScaled(0, 1.5) gives "2".
    */
   public static String formatScaled(int scale, double value) {
      return (new BigDecimal(value)).setScale(scale, RoundingMode.HALF_UP).toString();
   }

   /**
    * Computes degrees + minutes/60 + seconds/3600, treating a null part as zero, and negates the
    * result for S or W in any letter case. For example, "41", "17", "24", "S" gives -(41 + 0.28333
    * + 0.00667) = -41.29. Non-numeric text throws from Double.parseDouble.
    */
   public static double dmsToDecimal(String degrees, String minutes, String seconds, String hemisphere) {
      double degreeValue;
      if (degrees == null) {
         degreeValue = 0.0;
      } else {
         degreeValue = Double.parseDouble(degrees);
      }

      double minuteValue;
      if (minutes == null) {
         minuteValue = 0.0;
      } else {
         minuteValue = Double.parseDouble(minutes);
      }

      double result;
      if (seconds == null) {
         result = 0.0;
      } else {
         result = Double.parseDouble(seconds);
      }

      result /= 3600.0;
      result = minuteValue / 60.0 + degreeValue + result;
      if (!"S".equalsIgnoreCase(hemisphere) && !"W".equalsIgnoreCase(hemisphere)) {
         return result;
      } else {
         result *= -1.0;
         return result;
      }
   }

   public static String toDms(double value) {
      // Location.convert with format 2 (seconds) gives "DD:MM:SS.sssss" for the absolute value,
      // which is first rounded to six decimals. The sign is therefore lost, and toDmsString adds
      // the hemisphere letter instead.
      String[] parts = Location.convert((new BigDecimal(value)).setScale(6, RoundingMode.HALF_UP).abs().doubleValue(), 2).split(":");
      try {
         // The seconds text is parsed with the default locale's NumberFormat. If parsing fails,
         // the method returns the plain decimal value instead.
         Number seconds = NumberFormat.getInstance().parse(parts[2]);
         // Drop trailing zeros from the seconds part.
         String secondsText = (new BigDecimal(seconds.doubleValue())).setScale(4, 4).toString().replaceFirst("\\.0+$", "").replaceFirst("(.\\d)0+$", "$1");
         Locale locale = Locale.ENGLISH;
         // Seconds are rounded half up to four places before trimming, so 24.0000 becomes "24" and
         // 24.5000 becomes "24.5", giving strings such as 41°17'24.5".
         return parts[0] + "°" + parts[1] + "'" + secondsText + "\"";
      } catch (ParseException e) {
         e.getMessage();
         return String.valueOf(value);
      }
   }

   /**
    * Joins both axes as DMS with hemisphere letters. For example, -41.29, 174.77 gives 41°17'24"S
    * 174°46'12"E. A value of exactly zero counts as N or E.
    */
   public static String toDmsString(LatLng position) {
      StringBuilder builder = new StringBuilder();
      builder.append(toDms(position.latitude));
      String hemisphere;
      if (position.latitude < 0.0D) {
         hemisphere = "S";
      } else {
         hemisphere = "N";
      }

      builder.append(hemisphere);
      builder.append(" ");
      builder.append(toDms(position.longitude));
      if (position.longitude < 0.0D) {
         hemisphere = "W";
      } else {
         hemisphere = "E";
      }

      builder.append(hemisphere);
      return builder.toString();
   }

   /**
    * Builds the shared instance on the first call from the application context. Every later call
    * returns that same object, whatever context is passed.
    */
   public static CoordinateConverter getInstance(Context context) {
      if (instance == null) {
         // ActivityScope.current is saved and cleared while the instance and its ActivityScope are
         // built, then restored before returning.
         ActivityScope saved = ActivityScope.current;
         ActivityScope.current = null;
         Context applicationContext = context.getApplicationContext();
         CoordinateConverter converter = new CoordinateConverter();
         converter.crsFactory = new CRSFactory();
         converter.transformFactory = new CoordinateTransformFactory();
         converter.crsCache = new ConcurrentHashMap();
         converter.zoneBounds = new HashMap();
         converter.appContext = applicationContext;
         instance = converter;
         Context appContext = (Context)converter.appContext;
         converter.prefs = new ActivityScope(appContext);
         converter.logger = MapDataManager.getMainInstance(appContext);
         converter.eventBus = AppServices.getInstance(appContext);
         converter.context = appContext;
         // Further setup runs on a background executor through a DispatchRunnable, so getInstance
         // may return before that work has finished.
         BackgroundExecutor.execute(new DispatchRunnable(2, converter));
         ActivityScope.current = saved;
      }

      return instance;
   }

   /**
    * Rounds both coordinates to six decimals and converts them to radians (×π/180) before the
    * range checks. Longitude must lie in [−π, 2π] and latitude in [−π/2, π/2]; otherwise status
    * becomes non-zero and the method logs an error and returns null.
    */
   public static String toMgrs(LatLng position) {
      double latitude = (new BigDecimal(position.latitude)).setScale(6, RoundingMode.HALF_UP).doubleValue();
      double longitude = (new BigDecimal(position.longitude)).setScale(6, RoundingMode.HALF_UP).doubleValue();
      latitude *= 0.017453292519943295D;
      longitude *= 0.017453292519943295D;
      MgrsFormatter formatter = new MgrsFormatter();
      formatter.result = "";
      long status;
      if (!(longitude < -3.141592653589793D) && !(longitude > 6.283185307179586D)) {
         if (!(latitude < -1.5707963267948966D) && !(latitude > 1.5707963267948966D)) {
            status = 0L;
         } else {
            status = 1L;
         }
      } else {
         status = 2L;
      }

      if (status == 0L) {
         // UTM covers 80°S to 84°N; the polar regions use UPS.
         if (!(latitude < -1.3962634015954636D) && !(latitude > 1.4660765716752369D)) {
            try {
               // The formatter runs at precision 5 and its status bits are OR-ed in. An exception
               // forces a non-zero status instead.
               UtmCoordinate utm = UtmCoordinate.fromLatLon(Angle.fromRadians(latitude), Angle.fromRadians(longitude));
               status |= formatter.fromUtm(utm.zone, latitude, utm.easting, utm.northing, 5L);
            } catch (Exception e) {
               status = 4096L;
            }
         } else {
            try {
               UpsCoordinate ups = UpsCoordinate.fromLatLon(Angle.fromRadians(latitude), Angle.fromRadians(longitude));
               status |= formatter.fromUps(ups.hemisphere, ups.easting, ups.northing, 5L);
            } catch (Exception e) {
               status = 8192L;
            }
         }
      }

      // Text is returned only when status is zero and the result is non-empty. Every other path
      // logs and returns null.
      if (status == 0L) {
         String result = formatter.result;
         if (result.length() != 0) {
            return result;
         }

         AppLog.error("String Is Empty");
         return null;
      }

      AppLog.error("MGRS Conversion Error");
      return null;
   }

   /**
    * Chooses a band letter from 8° rows starting at 80°S, clamped to the 20 letters of the string.
    * For example, −41.29 gives floor(38.71/8) = 4, which is 'G'. Anything from 72°N upward gets
    * 'X', and anything below 80°S gets 'C'.
    */
   public static char utmLatitudeBand(LatLng position) {
      return "CDEFGHJKLMNPQRSTUVWX".charAt(Math.max(0, Math.min((int)Math.floor((position.latitude + 80.0D) / 8.0D), 19)));
   }

   public String formatCoordinates(double first, double second) {
      return ((Context)this.context).getResources().getString(R.string.coordinates_format, formatScaled(6, first), formatScaled(6, second));
   }

   /**
    * Uses the cached default target unless a zone's bounds contain the position; the first match
    * in HashMap order wins, so the order decides between overlapping zones. The input is given as
    * (longitude, latitude), and the projected x and y are printed to two decimals.
    */
   public String toLocalGrid(LatLng position) {
      ConcurrentHashMap cache = (ConcurrentHashMap)this.crsCache;
      CoordinateReferenceSystem source = (CoordinateReferenceSystem)cache.get("EPSG:4326");
      CoordinateReferenceSystem target = (CoordinateReferenceSystem)cache.get("EPSG:2193");
      for (Map.Entry entry : (Set<Map.Entry>)((HashMap)this.zoneBounds).entrySet()) {
         if (((LatLngBounds)entry.getKey()).contains(position)) {
            target = (CoordinateReferenceSystem)entry.getValue();
            break;
         }
      }

      CoordinateTransform transform = ((CoordinateTransformFactory)this.transformFactory).createTransform(source, target);
      ProjCoordinate input = new ProjCoordinate(position.longitude, position.latitude);
      Object[] args = new Object[2];
      ProjCoordinate output = new ProjCoordinate();
      transform.transform(input, output);
      Resources resources = ((Context)this.context).getResources();
      args[0] = formatScaled(2, output.x);
      args[1] = formatScaled(2, output.y);
      return resources.getString(R.string.coordinates_format, args);
   }

   /**
    * The zone is floor((lon+180)/6)+1, so longitude 174.77 gives floor(59.13)+1 = 60. Together
    * with band 'G', the output looks like "60G <easting> <northing>", with both values rounded to
    * whole metres.
    */
   public String toUtm(LatLng position) {
      CoordinateReferenceSystem source = (CoordinateReferenceSystem)((ConcurrentHashMap)this.crsCache).get("EPSG:4326");
      int zone = (int)Math.floor((position.longitude + 180.0D) / 6.0D) + 1;
      CoordinateReferenceSystem target = this.getUtmCrs(utmLatitudeBand(position), zone);
      CoordinateTransform transform = ((CoordinateTransformFactory)this.transformFactory).createTransform(source, target);
      ProjCoordinate input = new ProjCoordinate(position.longitude, position.latitude);
      ProjCoordinate output = new ProjCoordinate();
      transform.transform(input, output);
      int zoneNumber = (int)Math.floor((position.longitude + 180.0D) / 6.0D) + 1;
      Locale locale = Locale.ENGLISH;
      Integer zoneValue = zoneNumber;
      Character band = utmLatitudeBand(position);
      Double easting = output.x;
      double northing = output.y;
      // Southern hemisphere northings take a 10,000,000 m false northing.
      return String.format(locale, "%d%s %.0f %.0f", zoneValue, band, easting, Double.valueOf(northing < 0.0 ? northing + 1E07 : northing));
   }

   /**
    * Caches one system per zone-and-band key such as "60G". On a cache miss it builds the system
    * from an EPSG code: zone + 32600 for bands N to X, and zone + 32700 for bands C to M, so "60G"
    * becomes EPSG:32760.
    */
   public CoordinateReferenceSystem getUtmCrs(char band, int zone) {
      String key = "" + zone + band;
      ConcurrentHashMap cache = (ConcurrentHashMap)this.crsCache;
      CoordinateReferenceSystem cached = (CoordinateReferenceSystem)cache.get(key);
      if (cached == null) {
         // Bands above M are in the northern hemisphere.
         String epsgName = new StringBuilder("EPSG:").append(band > 'M' ? zone + 32600 : zone + 32700).toString();
         CoordinateReferenceSystem created = ((CRSFactory)this.crsFactory).createFromName(epsgName);
         cache.put(key, created);
         return created;
      }

      return cached;
   }

   /**
    * Maps the stored ordinal to the next one: 1→2, 2→3, 3 or 4→5, and anything else→1. It then
    * writes that ordinal's name (1 DECIMAL, 2 DMS, 3 MGRS, 4 NZTM2000, 5 UTM), applies the edit
    * and posts SWITCH_COORDINATES.
    */
   public void nextCoordinateFormat() {
      SharedPreferences sharedPrefs = ((ActivityScope)this.prefs).sharedPreferences;
      String format = "DECIMAL";
      int current = ListUtils.ordinalOf(sharedPrefs.getString("coordinates", "DECIMAL"));
      int next;
      if (current == 1) {
         next = 2;
      } else if (current == 2) {
         next = 3;
      } else if (current != 4 && current != 3) {
         next = 1;
      } else {
         next = 5;
      }

      ValueHolder editor = ((ActivityScope)this.prefs).edit();
      if (next != 1) {
         if (next != 2) {
            if (next != 3) {
               if (next != 4) {
                  if (next != 5) {
                     throw null;
                  }

                  format = "UTM";
               } else {
                  format = "NZTM2000";
               }
            } else {
               format = "MGRS";
            }
         } else {
            format = "DMS";
         }
      }

      ((SharedPreferences.Editor)editor.payload).putString("coordinates", format);
      editor.applyEdits();
      AppServices.post(MarkerViewEvent.SWITCH_COORDINATES);
   }

   // When this object is used as a builder, its fields hold the prediction's properties.
   public PlacePrediction build() {
      // Every property except the Integer in zoneBounds must be non-null. The fields map as
      // follows: eventBus holds placeId, crsFactory types, transformFactory fullText, crsCache
      // primaryText, and context secondaryText. logger, prefs and appContext hold the three
      // matched-substring lists.
      String placeId = (String)this.eventBus;
      if (placeId != null) {
         List types = (List)this.crsFactory;
         if (types != null) {
            String fullText = (String)this.transformFactory;
            if (fullText != null) {
               String primaryText = (String)this.crsCache;
               if (primaryText != null) {
                  String secondaryText = (String)this.context;
                  if (secondaryText != null) {
                     List fullTextMatches = (List)this.logger;
                     if (fullTextMatches != null) {
                        List primaryTextMatches = (List)this.prefs;
                        if (primaryTextMatches != null) {
                           List secondaryTextMatches = (List)this.appContext;
                           if (secondaryTextMatches != null) {
                              return new PlacePrediction(placeId, (Integer)this.zoneBounds, types, fullText, primaryText, secondaryText, fullTextMatches, primaryTextMatches, secondaryTextMatches);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Collects the name of each missing property behind a space, giving for example "Missing
      // required properties: types primaryText", and passes that text to Errors.fail.
      StringBuilder builder = new StringBuilder();
      if ((String)this.eventBus == null) {
         builder.append(" placeId");
      }

      if ((List)this.crsFactory == null) {
         builder.append(" types");
      }

      if ((String)this.transformFactory == null) {
         builder.append(" fullText");
      }

      if ((String)this.crsCache == null) {
         builder.append(" primaryText");
      }

      if ((String)this.context == null) {
         builder.append(" secondaryText");
      }

      if ((List)this.logger == null) {
         builder.append(" fullTextMatchedSubstrings");
      }

      if ((List)this.prefs == null) {
         builder.append(" primaryTextMatchedSubstrings");
      }

      if ((List)this.appContext == null) {
         builder.append(" secondaryTextMatchedSubstrings");
      }

      Errors.fail("Missing required properties:".concat(builder.toString()));
      return null;
   }

   /**
    * Registers the two fixed systems, then reads the epsg.json asset with Gson and maps each
    * record's bounds to its system. An IOException goes to the logger field, which getInstance
    * must already have set. Systems added before the failure stay in place.
    */
   public static void loadZones(CoordinateConverter converter) {
      ConcurrentHashMap cache = (ConcurrentHashMap)converter.crsCache;
      CRSFactory factory = (CRSFactory)converter.crsFactory;
      cache.put("EPSG:4326", factory.createFromName("EPSG:4326"));
      cache.put("EPSG:2193", factory.createFromName("EPSG:2193"));
      try {
         try (InputStreamReader reader = new InputStreamReader(((Context)converter.context).getAssets().open("epsg.json"))) {
            for (Epsg epsg : new Gson().fromJson(reader, TypeToken.get(Epsg[].class))) {
               double[] bounds = epsg.getBounds();
               // Each record's bounds array is read as [north, west, south, east]: indexes 0 and 3
               // form the north-east corner, and indexes 2 and 1 form the south-west corner.
               LatLng northEast = new LatLng(bounds[0], bounds[3]);
               LatLng southWest = new LatLng(bounds[2], bounds[1]);
               CoordinateReferenceSystem system = factory.createFromName("EPSG:" + epsg.getCode());
               ((HashMap)converter.zoneBounds).put(new LatLngBounds(southWest, northEast), system);
            }
         }
      } catch (IOException e) {
         e.getMessage();
         ((MapDataManager)converter.logger).recordException(e);
      }
   }
}
