/*
 * Maps error text or a Throwable to a FetchError value. fromMessage works through an ordered chain
 * of checks: exact case-insensitive equality, case-insensitive substring search, and a few
 * case-sensitive substring searches. It returns the first match, and UNKNOWN for null, empty or
 * unmatched text. fromThrowable passes the throwable's message to fromMessage, using "timeout"
 * when a SocketTimeoutException has no message. It then refines an UNKNOWN result by exception
 * type and stores the throwable on the value it returns.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class ErrorMapperKt {

    /**
     * Earlier checks win. "Failed to connect: timeout" contains "timeout", so it maps to
     * CONNECTION_TIMED_OUT before the later "Failed to connect" check can make it
     * REQUEST_NOT_SUCCESSFUL.
     */
    public static final FetchError fromMessage(String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            // Matches either the exact code string or a SQLite unique-constraint message on the
            // _file column appearing anywhere in the text.
            if (StringEqualityKt.equals(errorMessage, "request_with_file_path_already_exist", true) || StringSearchKt.contains(errorMessage, "UNIQUE constraint failed: requests._file (code 2067)", true)) {
                return FetchError.REQUEST_WITH_FILE_PATH_ALREADY_EXIST;
            } else if (StringSearchKt.contains$default(errorMessage, "UNIQUE constraint failed: requests._id", false, 2, null)) {
                return FetchError.REQUEST_WITH_ID_ALREADY_EXIST;
            } else if (StringSearchKt.contains(errorMessage, "empty_response_body", true)) {
                return FetchError.EMPTY_RESPONSE_FROM_SERVER;
            } else if (!StringEqualityKt.equals(errorMessage, "FNC", true) && !StringEqualityKt.equals(errorMessage, "open failed: ENOENT (No such file or directory)", true)) {
                // Any one of these four substrings, ignoring case, yields CONNECTION_TIMED_OUT.
                if (!StringSearchKt.contains(errorMessage, "recvfrom failed: ETIMEDOUT (Connection timed out)", true) && !StringSearchKt.contains(errorMessage, "timeout", true) && !StringSearchKt.contains(errorMessage, "Software caused connection abort", true) && !StringSearchKt.contains(errorMessage, "Read timed out at", true)) {
                    // Whole-string equality only: "java.io.IOException: 404 Not Found" does not
                    // match and continues down the chain.
                    if (!StringEqualityKt.equals(errorMessage, "java.io.IOException: 404", true)) {
                        // Case-sensitive like the _id check above: "unable to resolve host" in
                        // lower case would not match here.
                        if (StringSearchKt.contains$default(errorMessage, "Unable to resolve host", false, 2, null) || StringSearchKt.contains$default(errorMessage, "No address associated with hostname", false, 2, null)) {
                            return FetchError.UNKNOWN_HOST;
                        } else if (StringEqualityKt.equals(errorMessage, "open failed: EACCES (Permission denied)", true)) {
                            return FetchError.WRITE_PERMISSION_DENIED;
                        } else if (!StringEqualityKt.equals(errorMessage, "write failed: ENOSPC (No space left on device)", true) && !StringEqualityKt.equals(errorMessage, "database or disk is full (code 13)", true)) {
                            if (StringEqualityKt.equals(errorMessage, "UNIQUE constraint failed: requests._id (code 1555)", true)) {
                                return FetchError.REQUEST_ALREADY_EXIST;
                            } else if (StringEqualityKt.equals(errorMessage, "fetch download not found", true)) {
                                return FetchError.DOWNLOAD_NOT_FOUND;
                            } else if (StringEqualityKt.equals(errorMessage, "Fetch data base error", true)) {
                                return FetchError.FETCH_DATABASE_ERROR;
                            } else if (!StringSearchKt.contains(errorMessage, "request_not_successful", true) && !StringSearchKt.contains(errorMessage, "Failed to connect", true)) {
                                if (StringSearchKt.contains(errorMessage, "invalid content hash", true)) {
                                    return FetchError.INVALID_CONTENT_HASH;
                                } else if (StringSearchKt.contains(errorMessage, "download_incomplete", true)) {
                                    return FetchError.UNKNOWN_IO_ERROR;
                                } else if (StringSearchKt.contains(errorMessage, "failed_to_update_request", true)) {
                                    return FetchError.FAILED_TO_UPDATE_REQUEST;
                                } else if (StringSearchKt.contains(errorMessage, "failed_to_add_completed_download", true)) {
                                    return FetchError.FAILED_TO_ADD_COMPLETED_DOWNLOAD;
                                } else if (StringSearchKt.contains(errorMessage, "fetch_file_server_invalid_response_type", true)) {
                                    return FetchError.FETCH_FILE_SERVER_INVALID_RESPONSE;
                                } else if (StringSearchKt.contains(errorMessage, "request_does_not_exist", true)) {
                                    return FetchError.REQUEST_DOES_NOT_EXIST;
                                } else if (StringSearchKt.contains(errorMessage, "no_network_connection", true)) {
                                    return FetchError.NO_NETWORK_CONNECTION;
                                } else if (StringSearchKt.contains(errorMessage, "file_not_found", true)) {
                                    return FetchError.FILE_NOT_FOUND;
                                } else if (StringSearchKt.contains(errorMessage, "fetch_file_server_url_invalid", true)) {
                                    return FetchError.FETCH_FILE_SERVER_URL_INVALID;
                                } else if (StringSearchKt.contains(errorMessage, "request_list_not_distinct", true)) {
                                    return FetchError.ENQUEUED_REQUESTS_ARE_NOT_DISTINCT;
                                } else if (StringSearchKt.contains(errorMessage, "enqueue_not_successful", true)) {
                                    return FetchError.ENQUEUE_NOT_SUCCESSFUL;
                                } else if (StringSearchKt.contains(errorMessage, "cannot rename file associated with incomplete download", true)) {
                                    return FetchError.FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE;
                                } else if (StringSearchKt.contains(errorMessage, "file_cannot_be_renamed", true)) {
                                    return FetchError.FAILED_TO_RENAME_FILE;
                                } else if (StringSearchKt.contains(errorMessage, "file_allocation_error", true)) {
                                    return FetchError.FILE_ALLOCATION_FAILED;
                                } else {
                                    // Last check. Any text that reaches here without containing
                                    // this phrase maps to UNKNOWN.
                                    return StringSearchKt.contains(errorMessage, "Cleartext HTTP traffic to", true) ? FetchError.HTTP_CONNECTION_NOT_ALLOWED : FetchError.UNKNOWN;
                                }
                            } else {
                                return FetchError.REQUEST_NOT_SUCCESSFUL;
                            }
                        } else {
                            return FetchError.NO_STORAGE_SPACE;
                        }
                    } else {
                        return FetchError.HTTP_NOT_FOUND;
                    }
                } else {
                    return FetchError.CONNECTION_TIMED_OUT;
                }
            } else {
                return FetchError.FILE_NOT_CREATED;
            }
        } else {
            // Null or empty input returns UNKNOWN without running any pattern checks.
            return FetchError.UNKNOWN;
        }
    }

    /**
     * For example, new IOException("disk glitch") matches nothing, fromMessage returns UNKNOWN,
     * and the IOException branch turns it into UNKNOWN_IO_ERROR.
     */
    public static final FetchError fromThrowable(Throwable throwable) {
        Intrinsics.f(throwable, "throwable");
        // A null message is treated as empty so the length check below can run.
        String throwableMessage = throwable.getMessage();
        if (throwableMessage == null) {
            throwableMessage = "";
        }

        // A timeout without a message is mapped through the "timeout" marker
        String messageToMap;
        if (throwableMessage.length() == 0) {
            messageToMap = throwable instanceof SocketTimeoutException ? "timeout" : throwableMessage;
        } else {
            messageToMap = throwableMessage;
        }

        FetchError mappedError = fromMessage(messageToMap);
        // The refinement applies only to UNKNOWN results. SocketTimeoutException is itself an
        // IOException, so its check must come first or timeouts would become UNKNOWN_IO_ERROR.
        if (mappedError == FetchError.UNKNOWN && throwable instanceof SocketTimeoutException) {
            mappedError = FetchError.CONNECTION_TIMED_OUT;
        } else if (mappedError == FetchError.UNKNOWN && throwable instanceof IOException) {
            mappedError = FetchError.UNKNOWN_IO_ERROR;
        }

        // The returned value carries the original throwable for callers that need the underlying
        // cause.
        mappedError.setThrowable(throwable);
        return mappedError;
    }
}
