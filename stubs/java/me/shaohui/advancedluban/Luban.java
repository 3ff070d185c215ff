package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the unserved Luban: on a worker thread, scales each image down to fit the maximum
 * width and height, then lowers the quality until the file is under the maximum size (KB), and
 * writes it to the cache directory. Every gear applies the limits set; 0 means no limit.
 */
public class Luban {
    private final Context context;
    private final List<File> files;
    private int maxSize;
    private int maxWidth;
    private int maxHeight;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    private Luban(Context context, List<File> files) {
        this.context = context.getApplicationContext();
        this.files = files;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, new ArrayList<>(files));
    }

    public Luban setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public Luban setCompressFormat(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    /**
     * This stub ignores the gear, so any maximum size, width or height above zero takes effect
     * whichever gear is passed. In Luban, putGear chooses the compression mode, and those maximums
     * are used only with its custom gear.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        run(list -> listener.onSuccess(list.get(0)), listener::onError);
    }

    public void launch(OnMultiCompressListener listener) {
        listener.onStart();
        run(listener::onSuccess, listener::onError);
    }

    private void run(Consumer<List<File>> success, Consumer<Throwable> error) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<File> out = new ArrayList<>();
                for (File file : files) {
                    out.add(compress(file));
                }
                main.post(() -> success.accept(out));
            } catch (IOException | RuntimeException e) {
                main.post(() -> error.accept(e));
            }
        }).start();
    }

    private File compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(file, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        float scale = 1f;
        if (maxWidth > 0) {
            scale = Math.min(scale, (float) maxWidth / bounds.outWidth);
        }
        if (maxHeight > 0) {
            scale = Math.min(scale, (float) maxHeight / bounds.outHeight);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        // Decodes at the largest power-of-two reduction that still leaves the target size.
        decode.inSampleSize = 1;
        while (decode.inSampleSize * 2 * scale <= 1f) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(file, decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(format, quality, bytes);
            quality -= 10;
        } while (maxSize > 0 && bytes.size() > maxSize * 1024 && quality > 0);
        File out = new File(context.getCacheDir(), "luban_" + System.nanoTime()
                + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
