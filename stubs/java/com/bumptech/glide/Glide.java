/*
 * Replacement for the image loader's old static API, written here from its callers:
 * Glide.load(url).into(view, n) fetches the image off the main thread and sets it on the view.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Glide {
    private final String url;

    private Glide(String url) {
        this.url = url;
    }

    public static Glide load(String url) {
        return new Glide(url);
    }

    /** Loads the image into view; a missing url or a failed fetch leaves the view as it is. */
    public void into(final ImageView view, int unused) {
        if (url == null)
            return;
        view.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A view reused for another url since keeps the newer image.
                            if (bitmap != null && url.equals(view.getTag()))
                                view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
