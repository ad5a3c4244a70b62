/*
 * Callback that receives a path string; its handler may throw OpenCSV's CsvException.
 */
package unnamed;

import com.opencsv.exceptions.CsvException;

public interface ResultCallback{

	void onResult(String path) throws CsvException;
}
