/*
 * A check that says whether a Download matches, with a reset hook.
 */
package unnamed;

import com.tonyodev.fetch2.Download;

public interface DownloadMatcher {

  void reset();

  boolean matches(Download download);
  
}
