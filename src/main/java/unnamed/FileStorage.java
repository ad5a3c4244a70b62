/*
 * Declares a file-store contract: count and list files, write bytes, delete by name, by list or
 * all at once, pick the oldest files, and check count and size limits.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileStorage {
    int getFileCount();

    boolean isEmpty();

    void writeBytes(byte[] bytes) throws IOException;

    List<File> listFiles();

    void deleteFile(String name) throws IOException;

    List<File> listOldestFiles(int maxResult);

    void clear();

    void deleteFiles(List<File> files);

    boolean isWithinLimit(int maxFileCount, int maxTotalSizeBytes);
}
