/*
 * Describes a readable source whose entries are listed by path beneath a root path.
 */
package unnamed;

import java.io.IOException;

public interface ConfigSource {

	SourceMode DEFAULT_MODE = SourceMode.NEITHER;

	String [] listEntries(String path)
		throws IOException;

	String getRootPath();

	boolean isReadable();
}
