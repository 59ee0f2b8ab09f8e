/*
 * Writes values and reads them back from a File, with getValueClass reporting the value type.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getValueClass();

    void write(Object obj) throws IOException;

    Object read(File file) throws FileNotFoundException;
}
