/*
 * Tests the track editor and the track info screen through the screens the app opens. Each test
 * resets the app's singletons, writes GPX text into the tracks folder and opens the browser from
 * the main screen. It then builds the editor or info screen from the intent the browser started
 * for a result. Edits are made by clicking buttons and highlighting chart points. Each edit is
 * awaited by waiting until the chart holds new data with the expected point count, and results are
 * checked by reading the saved file back through the editor's store.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.List;

import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;
import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;
import nz.co.lanmefen.topo.track.list.TracksActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the track editor, the track info screen, and what they rest on. */
@RunWith(RobolectricTestRunner.class)
public class TrackEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Resets the process-wide singletons, so nothing built for an earlier test's application
        // carries over.
        freshInstall();
    }

    @After
    public void tearDown() {
        // Closes the screens this test opened, so they don't react to the next test's events.
        closeAll();
    }

    /** Five points going south, 10 m higher each, one minute apart. */
    private static String walk() {
        // Latitudes run from -41.000 to -41.004, elevations from 100 to 140 m and times from 10:00
        // to 10:04. The waypoint sits on the middle point, -41.002.
        StringBuilder text = new StringBuilder("<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\">"
                + "<wpt lat=\"-41.002\" lon=\"174.0\"><name>Hut</name></wpt><trk><trkseg>");
        for (int i = 0; i < 5; i++) {
            text.append("<trkpt lat=\"").append(-41.0 - i * 0.001).append("\" lon=\"174.0\"><ele>").append(100 + 10 * i)
                    .append("</ele><time>2024-01-01T10:0").append(i).append(":00Z</time></trkpt>");
        }
        return text.append("</trkseg></trk></gpx>").toString();
    }

    private static int points(EditTrackActivity_ editor) {
        // One chart entry for each point of the track being edited.
        return editor.elevationChart.getData().getEntryCount();
    }

    /** A button of the editor, and the chart redrawn after the edit. */
    private static void click(EditTrackActivity_ editor, int id, int expectedPoints) throws InterruptedException {
        // Compares by reference: each edit gives the chart a new data object, so the wait can't
        // pass on the old data even if the count already matches.
        Object before = editor.elevationChart.getData();
        editor.findViewById(id).performClick();
        waitUntil(() -> editor.elevationChart.getData() != before && points(editor) == expectedPoints);
    }

    private EditTrackActivity_ openEditor(TracksActivity_ tracks, String name) throws InterruptedException {
        row(tracks, name).findViewById(R.id.file_edit).performClick();
        // The edit button starts the editor for a result, and its intent carries which file to
        // open.
        EditTrackActivity_ editor = start(EditTrackActivity_.class, shadowOf(tracks).getNextStartedActivityForResult().intent);
        // The track loads in the background, so the test waits for the loaded flag before reading
        // the chart.
        waitUntil(() -> editor.loaded);
        return editor;
    }

    @Test
    public void aTrimmedRangeIsUndoneRedoneAndSavedUnderTheNewName() throws Exception {
        File file = write(new File(tracksDir(), "walk.gpx"), walk());
        EditTrackActivity_ editor = openEditor(openTracks(startMain(null)), "walk");
        assertEquals("walk", editor.nameField.getText().toString());
        assertEquals(5, points(editor));
        // Four gaps of 0.001 degree of latitude are about 111 m each, about 0.445 km in all, shown
        // as 0.45.
        assertEquals("\u25b7 0.45 km", editor.distanceLabel.getText().toString());
        assertEquals(1, mapOf(editor.mapFragment).getPolylines().size());
        // The map opens fitted to the track.
        idle();
        // Fitted to the track, the camera centres on its middle latitude, -41.002.
        assertEquals(-41.002, mapOf(editor.mapFragment).getCameraPosition().target.latitude, 0.0005);

        // The range button, then two points of the chart: the second and the fourth.
        editor.findViewById(R.id.toggle_range).performClick();
        // Highlighting with the callback set informs the editor as a tap would. In range mode, the
        // two picks mark entries 1 and 3.
        editor.elevationChart.highlightValue(editor.elevationChart.getData().getDataSetByIndex(0).getEntryForIndex(1).getX(), 0, true);
        editor.elevationChart.highlightValue(editor.elevationChart.getData().getDataSetByIndex(0).getEntryForIndex(3).getX(), 0, true);
        // Trimming keeps the three points from the second through the fourth: two gaps, about 0.22
        // km.
        click(editor, R.id.trim, 3);
        assertEquals("\u25b7 0.22 km", editor.distanceLabel.getText().toString());
        click(editor, R.id.undo, 5);
        click(editor, R.id.redo, 3);

        editor.nameField.setText("walk south");
        editor.findViewById(R.id.save_track).performClick();
        waitUntil(editor::isFinishing);
        // Saving under a new name leaves no file under the old one.
        assertFalse(file.exists());
        List routes = editor.prefsStore.readZipTracks(new File(tracksDir(), "walk south.gpx"));
        assertEquals(1, routes.size());
        // One segment holding the three trimmed points.
        assertEquals(3, ((List) routes.get(0)).size());
        assertFalse("the edits are let go", editor.trackManager.isReady());
    }

    @Test
    public void aNewTrackIsDrawnOnTheMapAndSavedWithItsSegmentEnds() throws Exception {
        MainActivity_ main = startMain(null);
        main.findViewById(R.id.main_edit_track_button).performClick();
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Opened from the main screen, the editor gets no "current" extra and starts empty.
        assertFalse(intent.hasExtra("current"));
        EditTrackActivity_ editor = start(EditTrackActivity_.class, intent);
        waitUntil(() -> editor.loaded);
        GoogleMap map = mapOf(editor.mapFragment);

        // Each tap on the map adds a point, as the chart count shows.
        map.performClick(new LatLng(-41.0, 174.0));
        map.performClick(new LatLng(-41.001, 174.0));
        map.performClick(new LatLng(-41.002, 174.0));
        waitUntil(() -> points(editor) == 3);
        click(editor, R.id.remove_point, 2);
        // Starting a new segment adds no point, so the count stays at 2.
        click(editor, R.id.new_segment, 2);
        map.performClick(new LatLng(-41.1, 174.1));
        map.performClick(new LatLng(-41.101, 174.1));
        waitUntil(() -> points(editor) == 4);
        // Two segments with points give two polylines, one each.
        assertEquals(2, map.getPolylines().size());

        editor.findViewById(R.id.save_track).performClick();
        // Saving without a name shows the error in the title and doesn't finish.
        assertEquals(app.getString(R.string.error_track_name), editor.titleView.getText().toString());
        editor.nameField.setText("Ridge: loop");
        editor.findViewById(R.id.save_track).performClick();
        waitUntil(editor::isFinishing);
        // The colon in the name is saved as an underscore in the file name.
        File saved = new File(tracksDir(), "Ridge_ loop.gpx");
        assertEquals(2, editor.prefsStore.readZipTracks(saved).size());
        // Four markers for the two segments; the third is named as the start of segment 2.
        List markers = editor.prefsStore.readGpxTracks(saved);
        assertEquals(4, markers.size());
        assertEquals(app.getString(R.string.segment_start, 2), ((nz.co.lanmefen.topo.marker.model.Marker) markers.get(2)).getName());
    }

    @Test
    public void closingWithEditsAsksFirstAndDeleteSegmentDropsThePickedOne() throws Exception {
        write(new File(tracksDir(), "walk.gpx"), walk());
        TracksActivity_ tracks = openTracks(startMain(null));
        EditTrackActivity_ editor = openEditor(tracks, "walk");
        // After this, the new segment holds no points; all five stay in the first one.
        click(editor, R.id.new_segment, 5);
        editor.findViewById(R.id.toggle_range).performClick();
        Entry second = editor.elevationChart.getData().getDataSetByIndex(0).getEntryForIndex(1);
        editor.elevationChart.highlightValue(second.getX(), 0, true);
        // Picking the second point and deleting its segment drops the five-point segment. Only the
        // empty new one is left, so the chart shows no points.
        click(editor, R.id.delete_segment, 0);
        assertEquals(1, editor.trackManager.getSegments().size());

        editor.findViewById(R.id.close_editor).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the editor open with its edits.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.close_editor).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(editor.isFinishing());
        // The file still has its one segment, because discarding saved nothing.
        assertEquals(1, editor.prefsStore.readZipTracks(new File(tracksDir(), "walk.gpx")).size());

        // Opened again, it reads the file: nothing of the dropped edits is left.
        EditTrackActivity_ again = openEditor(tracks, "walk");
        assertEquals(5, points(again));
        // With no edits, closing finishes at once without a dialog.
        again.findViewById(R.id.close_editor).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theInfoButtonShowsTheTracksStatisticsChartAndMap() throws Exception {
        write(new File(tracksDir(), "walk.gpx"), walk());
        TracksActivity_ tracks = openTracks(startMain(null));
        row(tracks, "walk").findViewById(R.id.file_info).performClick();
        TrackInfoActivity_ info = start(TrackInfoActivity_.class, shadowOf(tracks).getNextStartedActivityForResult().intent);
        waitUntil(() -> info.chart.getData() != null);

        assertEquals("walk", info.getTitle().toString());
        // The same track as the editor test's 0.45 km, shown here with one decimal.
        assertEquals("0.4 km", info.distanceText.getText().toString());
        assertEquals("100 m - 140 m", info.elevationText.getText().toString());
        // The clock span of the points, with its length in brackets.
        assertEquals("10:00:00 - 10:04:00 (4m 0s)", info.descentText.getText().toString());
        assertEquals("4m 0s", info.durationText.getText().toString());
        // The elevations, and the hut as a dot at its place along the track.
        assertEquals(2, info.chart.getData().getDataSetCount());
        assertEquals(5, info.chart.getData().getDataSetByIndex(0).getEntryCount());
        // The second data set holds only the hut.
        assertEquals(1, info.chart.getData().getDataSetByIndex(1).getEntryCount());
        assertEquals(5, mapOf(info.mapFragment).getPolylines().get(0).getPoints().size());
    }

    @Test
    public void movingTimeLeavesOutStopsAndTheGapBetweenSegments() throws Exception {
        // 100 m in a minute, a stop of ten minutes, 100 m in a minute; then a new segment an hour
        // later, 100 m in two minutes.
        write(new File(tracksDir(), "day.gpx"), "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\"><trk><trkseg>"
                + "<trkpt lat=\"-41.0\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T10:00:00Z</time></trkpt>"
                + "<trkpt lat=\"-41.0009\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T10:01:00Z</time></trkpt>"
                + "<trkpt lat=\"-41.0009\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T10:11:00Z</time></trkpt>"
                + "<trkpt lat=\"-41.0018\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T10:12:00Z</time></trkpt>"
                + "</trkseg><trkseg>"
                + "<trkpt lat=\"-41.01\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T11:12:00Z</time></trkpt>"
                + "<trkpt lat=\"-41.0109\" lon=\"174.0\"><ele>100</ele><time>2024-01-01T11:14:00Z</time></trkpt>"
                + "</trkseg></trk></gpx>");
        TracksActivity_ tracks = openTracks(startMain(null));
        row(tracks, "day").findViewById(R.id.file_info).performClick();
        TrackInfoActivity_ info = start(TrackInfoActivity_.class, shadowOf(tracks).getNextStartedActivityForResult().intent);
        waitUntil(() -> info.chart.getData() != null);

        // Moving time counts 1 + 1 + 2 minutes. It leaves out the ten-minute stop and the hour
        // between the segments.
        assertEquals("4m 0s", info.durationText.getText().toString());
        // The clock span still runs from the first point to the last: 1 h 14 min.
        assertEquals("10:00:00 - 11:14:00 (1h 14m 0s)", info.descentText.getText().toString());
        // The distance counts the 900 m between the segments.
        assertEquals(1.21, info.totalDistance, 0.005);
    }
}
