/*
 * Contract for filling an object from a JSONObject, given an id, and writing one back.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSyncable {
    void fromJson(long id, JSONObject jSONObject);

    JSONObject toJson();
}
