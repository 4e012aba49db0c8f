/*
 * Resource holder for a File, returned by FileResourceDecoder for every source.
 */
package app.file.decode;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File> {
    public FileResource(File object) {
        super(object);
    }
}
