/*
 * Copies an InputStream into a file for Glide's disk cache. It returns true only when the whole
 * stream was written and the file closed. encode hands off to writeStream, which borrows a buffer
 * from the shared ArrayPool and gives it back on every path. The input stream is never closed
 * here.
 */
package app.glide;

import android.util.Log;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A simple {@link Encoder} abstraction that writes an
 * InputStream to disk.
 */
public class StreamEncoder implements Encoder<InputStream> {
    private final ArrayPool arrayPool;

    public StreamEncoder(ArrayPool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override
    public boolean encode(
            InputStream data,
            File file,
            Options options) {

        return writeStream(data, file, options);
    }


    public boolean writeStream(InputStream is, File file, Options options) {
        byte[] data = arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(data)) != -1) {
                os.write(data, 0, read);
            }
            // Closing inside the try means a failure while closing counts as a failed write;
            // success is set only after it.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the file if the copy threw partway; after a successful close this second
            // close does nothing.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // Being in finally, this returns the buffer on success and failure alike, and it must
            // not be used afterwards.
            arrayPool.put(data);
        }
        return success;
    }

    private static final String TAG = "StreamEncoder";
}
