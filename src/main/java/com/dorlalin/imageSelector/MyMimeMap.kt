package com.dorlalin.imageSelector

import android.webkit.MimeTypeMap
import app.util.MediaFileQuery

/**
 * Extension (".pdf") to MIME type, for the file types the selector offers.
 */
object MyMimeMap {
    fun getMimeMap(): Map<String, String> = MediaFileQuery.concatArrays(
        MediaFileQuery.mediaExtensions, MediaFileQuery.docExtensions, MediaFileQuery.excelExtensions,
        MediaFileQuery.pptExtensions, MediaFileQuery.pdfExtensions, MediaFileQuery.textExtensions
    ).mapNotNull { ext -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)?.let { ".$ext" to it } }.toMap()
}
