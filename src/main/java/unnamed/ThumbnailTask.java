/*
 * Fetches an image over HTTP on whatever thread runs this task and decodes it. It then posts to
 * the image view's thread, which shows either the photo without padding or the placeholder with
 * the given padding on every side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the photo of a DOC hut, campsite or track and shows it in the card's image view; a
 * photo that cannot be had leaves the placeholder, padded.
 */
public final class ThumbnailTask implements Runnable {
    public final MarkerCardView card;
    public final String url;
    public final ImageView imageView;
    public final int padding;

    public ThumbnailTask(MarkerCardView card, String url, ImageView imageView, int padding) {
        this.card = card;
        this.url = url;
        this.imageView = imageView;
        this.padding = padding;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            // Reuses the map helper's client when there is one; otherwise a new client is made for
            // this download.
            OkHttpClient client = card.mapHelper != null && card.mapHelper.client != null ? card.mapHelper.client : new OkHttpClient();
            // try-with-resources closes the response even when reading the body fails.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    // decodeByteArray returns null for bytes it cannot decode, which leads to the
                    // placeholder just as a failed request does.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            }
        } catch (Exception e) {
            // Any failure leaves bitmap null, so the placeholder is shown.
            e.getMessage();
        }
        final Bitmap photo = bitmap;
        // Views must be changed on their own thread, so the result is posted there rather than set
        // here.
        imageView.post(() -> {
            if (photo != null) {
                imageView.setPadding(0, 0, 0, 0);
                imageView.setImageBitmap(photo);
            } else {
                imageView.setPadding(padding, padding, padding, padding);
                imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.ic_photo_placeholder));
            }
        });
    }
}
