/*
 * Two ways to get a Response: from a Request2, or without arguments.
 */
package unnamed;

public interface WordsSource {

    Response fetch(Request2 request);

    Response fetchCached();

}
