package unnamed;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Follows a snapshot download's tile calls: the calls in flight (tasks), the errors, and the
 * requests that failed, which a retry queues again. Each finished call is counted by the service.
 */
public final class DownloadState implements Callback {
    public final SnapshotDownloadService service;
    public final CopyOnWriteArrayList tasks = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList errors = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList failedRequests = new CopyOnWriteArrayList();

    public DownloadState(SnapshotDownloadService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        tasks.remove(call);
        if (call.isCanceled()) {
            return;
        }
        errors.add(e);
        failedRequests.add(call.request());
        service.onTileDownloaded(null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        tasks.remove(call);
        try (Response body = response) {
            if (body.isSuccessful()) {
                // Reading the whole body is what stores the tile in the disk cache.
                body.body().bytes();
            } else {
                errors.add(new IOException("HTTP " + body.code() + " " + body.request().url()));
                failedRequests.add(call.request());
            }
        } catch (IOException e) {
            errors.add(e);
            failedRequests.add(call.request());
        }
        service.onTileDownloaded(response);
    }
}
