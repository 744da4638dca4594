/*
 * Pairs an identifier, which may be null, with its DownloadStatus.
 */
package app.status

import download.DownloadStatus

class StatusRecord(val id: String?, val status: DownloadStatus)
