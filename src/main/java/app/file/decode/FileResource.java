/*
 * Resource holder for a File, returned by FileResourceDecoder for every source.
 */
package app.file.decode;

import java.io.File;

import resource.ValueResource;

public class FileResource extends ValueResource {
    public FileResource(File object) {
        super(object);
    }
}
