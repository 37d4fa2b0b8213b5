/*
 * Two no-argument actions for an OkioStorage, chosen by kind. Kind 0 produces the storage's
 * normalized absolute path and is the loader behind OkioStorage.cache. Any other kind removes the
 * storage's path text from the shared activeFiles set while holding activeFilesLock.
 */
package app.file;

import filesystem.FilePaths;
import filesystem.FileRef;

import functions.Function0;

import jvm.Lambda;

import pathtools.PathUtil;

import runtime.Unit;

import sync.Monitor;

public final class StorageLambda extends Lambda implements Function0 {
   public final int kind;
   public final OkioStorage storage;

   public StorageLambda(OkioStorage storage, int kind) {
      super(0);
      this.kind = kind;
      this.storage = storage;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            OkioStorage owner = this.storage;
            FileRef path = (FileRef)owner.producePath.get();
            // A rootLength of -1 marks a path with no root. Such a path is rejected, and the
            // exception text names both the producer and the path it returned.
            if (PathUtil.rootLength(path) != -1) {
               return FilePaths.get(path.bytes.utf8(), true);
            } else {
               StringBuilder message = new StringBuilder("OkioStorage requires absolute paths, but did not get an absolute path from producePath = ");
               message.append(owner.producePath);
               message.append(", instead got ");
               message.append(path);
               throw new IllegalStateException(message.toString());
            }
         default:
            Monitor lock = OkioStorage.activeFilesLock;
            OkioStorage current = this.storage;
            // Removal happens inside the lock, so it cannot interleave with other code that
            // synchronizes on activeFilesLock.
            synchronized(lock) {
               OkioStorage.activeFiles.remove(current.getPath().bytes.utf8());
            }
            return Unit.INSTANCE;
      }
   }
}
