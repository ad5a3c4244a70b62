/*
 * Builds a Response from a parsed JSON response object and the request it answers.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonDeserializer {
    Response deserialize(Request requestSource, JSONObject responseObject) throws JSONException;
}
