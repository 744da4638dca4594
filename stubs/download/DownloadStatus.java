// Stands in for a downloader's status type (a type only).
package download;

public class DownloadStatus {
}
