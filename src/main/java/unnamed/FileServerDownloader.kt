/*
 * Declares the request a file-server downloader takes: a socket address paired with a fetch2
 * FileRequest. Equality and hashing use both fields. The class check accepts only another object
 * of exactly TransporterRequest, so subclass instances never compare equal to plain ones.
 */
package unnamed

import com.tonyodev.fetch2core.server.FileRequest
import java.net.InetSocketAddress

interface FileServerDownloader : BaseDownloader<DownloadConfig, FileServerDownloader.TransporterRequest> {

    open class TransporterRequest {

        /**
         * Defaults to the wildcard address with port 0 until a caller sets it.
         */
        var inetSocketAddress: InetSocketAddress = InetSocketAddress(0)

        var fileRequest: FileRequest = FileRequest()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (TransporterRequest::class.java != other?.javaClass) return false
            other as TransporterRequest
            if (inetSocketAddress != other.inetSocketAddress) return false
            return fileRequest == other.fileRequest
        }

        override fun hashCode(): Int {
            return inetSocketAddress.hashCode() * 31 + fileRequest.hashCode()
        }

        override fun toString(): String {
            return "TransporterRequest(inetSocketAddress=$inetSocketAddress, fileRequest=$fileRequest)"
        }
    }
}
