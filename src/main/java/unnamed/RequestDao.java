/*
 * Data-access contract for stored request records: lookups by id, group or status, updates to
 * progress, fields, status and timestamp, and whole-table queries.
 */
package unnamed;

import java.util.List;

public interface RequestDao {

  int updateProgress(String id, long progress);

  int updateFields(RequestInfo info, String... fields);

  int countByStatus(String status);

  int getSize();

  RequestInfo getInfo(String id);

  void setTimestamp(String id, long timestamp);

  List<RequestEntity> getAll();

  List<RequestEntity> getRequestsByGroup(int id);

  List<RequestStatus> getStatuses(String id);

  int getCount(String id);

  List<String> getIds();

  List<RequestEntity> getPending();

  void updateStatus(String id, RequestStatus status);

  RequestEntity getRequest(String id);
}
