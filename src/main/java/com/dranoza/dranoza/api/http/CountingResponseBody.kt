/*
 * Wraps a response body so every byte read through its source is counted, then reports the total
 * once the source is closed. The first source() call builds a forwarding source around the
 * delegate and caches it, so later calls share one wrapper and one running count. contentLength
 * and contentType pass straight through.
 */
package com.dranoza.dranoza.api.http

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Keeps track of how many bytes are read through the ResponseBody this wraps.
 * Once closed, it will call the 'onClosed' function, which can do custom measurements
 */
internal class CountingResponseBody(
    private val delegate: ResponseBody,
    private val onClosed: (totalReadSoFar: Long) -> Unit,
) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null
    private var totalRead = 0L

    override fun contentLength() = delegate.contentLength()

    override fun contentType(): MediaType? = delegate.contentType()

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = (object : ForwardingSource(delegate.source()) {
                override fun close() {
                    try {
                        super.close()
                    } finally {
                        // Runs in finally so the count is reported even when closing the delegate
                        // throws.
                        onClosed(totalRead)
                    }
                }

                override fun read(sink: Buffer, byteCount: Long): Long {
                    return super
                        .read(sink, byteCount)
                        .also {
                            // -1 marks the end of the stream and must not lower the total.
                            if (it != -1L) {
                                totalRead += it
                            }
                        }
                }
            }).buffer()
        }

        return bufferedSource!!
    }
}
