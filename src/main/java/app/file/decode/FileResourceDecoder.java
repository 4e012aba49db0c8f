/*
 * Glide ResourceDecoder that turns a File source into a Resource wrapping that same File without
 * reading it. Width, height and options are ignored.
 */
package app.file.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object source, Options options) {
        // The raw interface methods cast the source to File, so a source of any other type throws
        // ClassCastException.
        return handlesFile((File) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decodeFile((File) source, width, height, options);
    }

    public boolean handlesFile(File source, Options options) {
        return true;
    }

    public Resource<File> decodeFile(File source, int width, int height, Options options) {
        return new FileResource(source);
    }
}
