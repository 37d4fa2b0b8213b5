/*
 * Carries WriteFileOperation.writeToFile through a suspension by saving two FileChannelHolder
 * handles, a FileSink, the resume label and the incoming result. invokeSuspend stores the result
 * and calls writeToFile again with a null first argument and this object, so the call resumes at
 * the stored label.
 */
package app.file;

import coroutines.ContinuationImpl;

import filesystem.FileChannelHolder;
import filesystem.FileSink;

public final class ScopeContinuation extends ContinuationImpl {
   public FileChannelHolder savedHandle;
   public FileChannelHolder savedOtherHandle;
   public FileSink savedSink;
   public Object result;
   public int label;
   public final WriteFileOperation operation;

   public ScopeContinuation(WriteFileOperation operation, ContinuationImpl completion) {
      super(completion);
      this.operation = operation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.operation.writeToFile(null, this);
   }
}
