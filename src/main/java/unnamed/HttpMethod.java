/*
 * Lists four request verbs: GET, POST, PUT and DELETE.
 */
package unnamed;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
