/*
 * Forwards DownloadInfo calls to the wrapper kept in field a. a() returns the result of its e(); b
 * passes the record to g and c passes it to S, each after handing the argument and its name to
 * u92.f.
 */
package unnamed;

import com.tonyodev.fetch2.database.DownloadInfo;

public final class zl1 {

    public final cl1 a;

    public zl1(final cl1 fetchDatabaseManagerWrapper) {
        super();
        u92.f(fetchDatabaseManagerWrapper, "fetchDatabaseManagerWrapper");
        this.a = fetchDatabaseManagerWrapper;
    }

    public final DownloadInfo a() {
        return this.a.e();
    }

    public final void b(final DownloadInfo downloadInfo) {
        u92.f(downloadInfo, "downloadInfo");
        this.a.g(downloadInfo);
    }

    public final void c(final DownloadInfo downloadInfo) {
        u92.f(downloadInfo, "downloadInfo");
        this.a.S(downloadInfo);
    }
}
