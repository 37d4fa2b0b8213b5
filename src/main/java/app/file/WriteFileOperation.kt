/*
 * Writes a root value into its file by exporting it through a sink over a read-write channel, and
 * refuses to run once the scope is closed.
 */
package app.file

import filesystem.FileChannelHolder
import filesystem.FileRef
import filesystem.FileScope
import filesystem.FileSink
import serialization.FileExporter
import java.io.RandomAccessFile

class WriteFileOperation(scope: FileScope, file: FileRef) : FileOperation(scope, file) {
    override suspend fun writeToFile(rootValue: Any?) {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        FileChannelHolder(true, RandomAccessFile(file.path(), "rw")).use { channelHolder ->
            FileSink(FileChannelHolder.buffer(channelHolder)).use { encoderSink ->
                FileExporter.export(rootValue, encoderSink)
                // The flush runs inside the sink's use block, so the data is flushed before the
                // sink and then the channel are closed.
                channelHolder.flush()
            }
        }
    }
}
