/*
 * Builds a FileCoordinator for a path by taking the path's UTF-8 text, re-parsing it through
 * FilePaths.get with the flag true, and using the resulting text as the coordinator's key.
 * OkioStorage stores INSTANCE as its coordinator factory.
 */
package app.file;

import coordinator.FileCoordinator;

import filesystem.FileMetadata;
import filesystem.FilePaths;
import filesystem.FileRef;

import functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import jvm.Lambda;

public final class PathMapper extends Lambda implements Function2 {
   public static final PathMapper INSTANCE = new PathMapper(2);

   public PathMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object pathValue, Object metadataValue) {
      FileRef path = (FileRef) pathValue;
      FileMetadata metadata = (FileMetadata) metadataValue;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(metadata, "<anonymous parameter 1>");
      String normalized = FilePaths.get(path.bytes.utf8(), true).bytes.utf8();
      return new FileCoordinator(normalized);
   }
}
