package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.importer.ImportActivity_;

/**
 * Ends an import that is not a track. Code 1 is a GeoJSON file of areas: it is handed to the
 * areas screen, which imports a "uri" extra sent with a fresh "timestamp". Any other code reports
 * that the file cannot be imported. Either way the importer closes.
 */
public final class ErrorTask implements Runnable {
    public final ImportActivity_ activity;
    public final Uri uri;
    public final int code;

    public ErrorTask(ImportActivity_ activity, Uri uri, int code) {
        this.activity = activity;
        this.uri = uri;
        this.code = code;
    }

    @Override
    public final void run() {
        if (code == 1) {
            Intent intent = new Intent(activity, AreasActivity_.class);
            intent.putExtra("uri", uri);
            intent.putExtra("timestamp", Long.valueOf(System.currentTimeMillis()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.import_file_error, Toast.LENGTH_LONG).show();
        }
        activity.finish();
    }
}
