/*
 * Runs on a file opened through the activity's intent and decides whether it can be imported. The
 * file's content is classified off the main thread: GeoJSON by its geometry types, files that
 * `activity.database.canRead` accepts, and XML by looking for route or track elements. Each case
 * ends by posting a `DispatchRunnable3` or an `ErrorTask` to the main thread. `onCreate` must fill
 * the helper fields before `bindViews` starts the background work, because `importFile` reads them
 * from that thread.
 */
package nz.co.lanmefen.topo.importer;

import android.net.Uri;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import nz.co.lanmefen.topo.R;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable3;
import unnamed.ErrorTask;
import unnamed.Injectable;
import unnamed.ActivityScope;
import unnamed.FileStorage2;
import unnamed.MainThreadPoster;
import unnamed.MapDataManager;
import unnamed.StringUtils;
import unnamed.ValueHolder;
import unnamed.ViewHost;

public final class ImportActivity_ extends AppCompatActivity implements ViewHost, Injectable {
   public final ActivityScope scope = new ActivityScope(19);
   /**
    * Assigned in `onCreate` and read by `importFile` on the background thread, so they are null
    * until `onCreate` has run.
    */
   public FileStorage2 storage;
   public MapDataManager settings;
   public ValueHolder database;

   public ImportActivity_() {
      new HashMap<>();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // ActivityScope.current points at this activity's scope only while the helpers are looked
      // up, register runs and the superclass is created. The previous value is restored
      // afterwards, so callers outside see no change.
      ActivityScope outerScope = ActivityScope.current;
      // The helpers are looked up while this scope is current, and the outer value is put back
      // once `super.onCreate` returns.
      ActivityScope.current = this.scope;
      this.storage = FileStorage2.getInstance(this);
      this.settings = MapDataManager.getMainInstance(this);
      this.database = ValueHolder.getSecondary(this);
      ActivityScope.enter(this);
      super.onCreate(savedInstanceState);
      ActivityScope.current = outerScope;
      // `setContentView` comes after the scope is restored, and the overridden version below calls
      // `notifyViewChanged` on this scope.
      this.setContentView(R.layout.activity_import);
   }

   @Override
   public final void bindViews(ViewHost host) {
      ImportActivity_ activity = this;
      // The intent Uri is read on the calling thread and captured by the lambda, so the background
      // task never touches the intent itself.
      Uri intentData = this.getIntent().getData();
      // File reading and parsing run on the background executor. Every outcome is handed back
      // through MainThreadPoster.postOnMainThread.
      BackgroundExecutor.execute(() -> {
         importFile(activity, intentData);
      });
   }

   /**
    * Each path ends by posting one DispatchRunnable3 (kind 0) or ErrorTask. An exception anywhere lands in the
    * outer catch as code 0 against the intent Uri.
    */
   public static void importFile(ImportActivity_ activity, Uri intentData) {
      try {
         File file = activity.storage.toFile(intentData);
         Uri uri = Uri.fromFile(file);
         String title = activity.storage.resolveName(intentData, "track");
         // The extension is the text after the last dot, or empty when there is no dot:
         // "walk.geojson" gives "geojson", and "track" gives "".
         String[] parts = title.split("\\.");
         String extension = parts.length > 1 ? parts[parts.length - 1] : "";
         // The content resolver may return null here, which the null check below allows for.
         String mimeType = activity.getContentResolver().getType(intentData);
         int fileType;
         // `&&` binds tighter than `||`, so a JSON MIME type or an extension containing "json" is
         // enough to take this branch.
         if (mimeType != null && mimeType.toLowerCase().contains("json") || extension.toLowerCase().contains("json")) {
            try {
               String geo = new String(FileStorage2.readBytes(file), StandardCharsets.UTF_8);
               JSONObject geojson = new JSONObject(geo);
               // Polygons win over lines and lines over points: a collection with a point and a
               // line gives flags 3, so `fileType` is 2.
               int matching = classifyGeometry(geojson, 0);
               if ((matching & 4) != 0) {
                  fileType = 1;
               } else if ((matching & 2) != 0) {
                  fileType = 2;
               } else if ((matching & 1) != 0) {
                  fileType = 3;
               } else {
                  fileType = 4;
               }
            } catch (Exception e) {
               e.getMessage();
               // A read or parse failure is treated the same as a document with no recognised
               // geometry.
               fileType = 4;
            }

            // The mapping from `fileType` to an ordinal lives in `StringUtils.ordinalOf`. Ordinal
            // 1 dispatches the import, ordinal 0 reports code 1 against the intent Uri, and any
            // other ordinal reports code 0 against the file Uri.
            switch(StringUtils.ordinalOf(fileType)) {
            case 0:
               MainThreadPoster.postOnMainThread(new ErrorTask(activity, intentData, 1));
               break;
            case 1:
               MainThreadPoster.postOnMainThread(new DispatchRunnable3(0, activity, uri, title));
               break;
            default:
               MainThreadPoster.postOnMainThread(new ErrorTask(activity, uri, 0));
            }
         } else if (activity.database.canRead(file)) {
            MainThreadPoster.postOnMainThread(new DispatchRunnable3(0, activity, uri, title));
         } else {
            InputStream is = new FileInputStream(file);
            // Holds the error from the parse so that a failure in `close` is added to it as
            // suppressed instead of replacing it.
            Throwable primaryError = null;

            try {
               XmlPullParser parser = Xml.newPullParser();
               // A null encoding lets the parser choose the encoding from the document itself.
               parser.setInput(is, null);

               while(true) {
                  int eventType = parser.next();
                  if (eventType == XmlPullParser.END_DOCUMENT) {
                     // The stream ended without any route or track element, so the file is
                     // rejected; the return still runs the finally block that closes the stream.
                     MainThreadPoster.postOnMainThread(new ErrorTask(activity, uri, 0));
                     return;
                  }

                  if (eventType == XmlPullParser.START_TAG) {
                     // a route or track element marks the file as a track
                     String name = parser.getName().toLowerCase();
                     byte tagIndex = -1;
                     // The hash only narrows the candidates, and `equals` confirms the match
                     // because different strings can share a hash.
                     switch(name.hashCode()) {
                     case -865403000:
                        if (name.equals("trkseg")) {
                           tagIndex = 2;
                        }
                        break;
                     case 113251:
                        if (name.equals("rte")) {
                           tagIndex = 1;
                        }
                        break;
                     case 729368837:
                        if (name.equals("linestring")) {
                           tagIndex = 0;
                        }
                     }

                     // All three tags lead to the same dispatch, and the first one found ends the
                     // scan.
                     switch(tagIndex) {
                     case 0:
                     case 1:
                     case 2:
                        MainThreadPoster.postOnMainThread(new DispatchRunnable3(0, activity, uri, title));
                        return;
                     }
                  }
               }
            } catch (Throwable t) {
               primaryError = t;
               // Rethrown exceptions reach the outer catch, which reports code 0 against the
               // intent Uri, not the file Uri.
               throw t;
            } finally {
               if (is != null) {
                  if (primaryError != null) {
                     try {
                        is.close();
                     } catch (Throwable closeError) {
                        primaryError.addSuppressed(closeError);
                     }
                  } else {
                     is.close();
                  }
               }

            }
         }
      } catch (Exception e) {
         e.getMessage();
         MainThreadPoster.postOnMainThread(new ErrorTask(activity, intentData, 0));
      }

   }

   // Returns flags with 1 set for points, 2 for lines and 4 for polygons.
   public static int classifyGeometry(JSONObject geoJson, int flags) {
      if (geoJson == null) {
         return flags;
      } else {
         // `optString` gives an empty string when "type" is missing, and that falls to the default
         // case.
         String type = geoJson.optString("type");
         JSONArray array;
         int i;
         switch(type) {
         case "FeatureCollection":
            array = geoJson.optJSONArray("features");
            if (array != null) {
               for(i = 0; i < array.length(); ++i) {
                  flags = classifyGeometry(array.optJSONObject(i), flags);
               }
            }

            return flags;
         case "Feature":
            return classifyGeometry(geoJson.optJSONObject("geometry"), flags);
         case "GeometryCollection":
            array = geoJson.optJSONArray("geometries");
            if (array != null) {
               for(i = 0; i < array.length(); ++i) {
                  flags = classifyGeometry(array.optJSONObject(i), flags);
               }
            }

            return flags;
         case "Point":
         case "MultiPoint":
            return flags | 1;
         case "MultiLineString":
         case "LineString":
            return flags | 2;
         case "MultiPolygon":
         case "Polygon":
            return flags | 4;
         default:
            return flags;
         }
      }
   }

   @Override
   public final void setContentView(int layoutResId) {
      super.setContentView(layoutResId);
      // Each `setContentView` variant tells the scope once the new view hierarchy is in place.
      this.scope.notifyViewChanged(this);
   }

   @Override
   public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
      super.setContentView(view, layoutParams);
      this.scope.notifyViewChanged(this);
   }

   @Override
   public void setContentView(View view) {
      super.setContentView(view);
      this.scope.notifyViewChanged(this);
   }
}
