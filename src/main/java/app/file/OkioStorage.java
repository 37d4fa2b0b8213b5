/*
 * Resolves a storage file's absolute path on demand: the constructor wraps StorageLambda kind 0 in
 * a LazyValue, and getPath returns that value cast to FileRef. PathMapper.INSTANCE is kept as the
 * coordinator factory. The static activeFiles set and its lock are shared by every instance, and a
 * StorageLambda of any other kind removes this instance's path text from that set.
 */
package app.file;

import filesystem.FileRef;
import filesystem.FileScope;

import functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import pathtools.PathSource;

import runtime.LazyValue;

import sync.Monitor;

import java.util.LinkedHashSet;

public final class OkioStorage {
   public static final LinkedHashSet activeFiles = new LinkedHashSet<>();
   public static final Monitor activeFilesLock = new Monitor(8);
   public final FileScope fileSystem;
   public final Function2 coordinatorFactory;
   public final PathSource producePath;
   public final LazyValue cache;

   public OkioStorage(FileScope fileSystem, PathSource producePath) {
      PathMapper mapper = PathMapper.INSTANCE;
      Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
      this.fileSystem = fileSystem;
      this.coordinatorFactory = mapper;
      this.producePath = producePath;
      StorageLambda pathLoader = new StorageLambda(this, 0);
      this.cache = new LazyValue(pathLoader);
   }

   public final FileRef getPath() {
      return (FileRef)this.cache.getValue();
   }
}
