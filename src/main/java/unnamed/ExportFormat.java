/*
 * Maps a file name suffix to a JSON or ZIP format, and derives the matching temporary suffix.
 */
package unnamed;

import com.airbnb.lottie.utils.Logger;

public enum ExportFormat {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  ExportFormat(String s) {
    this.extension = s;
  }

  /** Search through the enum to figure out which extension this file has. */
  public static ExportFormat forFile(String filename) {
    for (ExportFormat format : values()) {
      // The suffix match is case-sensitive, so "a.ZIP" matches nothing.
      if (filename.endsWith(format.extension)) {
        return format;
      }
    }
    // When no suffix matches, the method logs a warning and falls back to JSON.
    Logger.warning("Unable to find correct extension for " + filename);
    return ExportFormat.JSON;
  }

  public String tempExtension() {
    // For example, ZIP gives ".temp.zip".
    return ".temp" + extension;
  }

  @Override public String toString() {
    return extension;
  }
}
