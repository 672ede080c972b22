package unnamed;

import java.util.ArrayList;

/** Fetches the DOC tracks in the background and posts them (a list) on the event bus. */
public final class LoadDocTracksTask implements Runnable {
    public final DocTracksRepository repository;

    public LoadDocTracksTask(DocTracksRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        AppServices.post(new ArrayList<>(repository.fetchTracks()));
    }
}
