/*
 * Carries four public fields marked with g71, one of them a List of e81, and calls z61.i with e81
 * once when the class loads. d and clone only cast g61's results to FileList.
 */
package unnamed;

import java.util.List;

public final class FileList extends g61 {

 @g71
 public String kind;

 @g71
 public String nextPageToken;

 @g71
 public Boolean incompleteSearch;

 @g71
 public List<e81> files;

 static {
  z61.i(e81.class);
 }

 public List<e81> getFiles() {
  return files;
 }

 @Override
 public FileList d(String fieldName, Object value) {
  return (FileList) super.d(fieldName, value);
 }

 @Override
 public FileList clone() {
  return (FileList) super.clone();
 }

}
