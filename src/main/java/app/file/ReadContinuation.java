/*
 * Holds the suspended state of FileOperation.read: a saved object and PathHolder, the last result
 * and the label marking where to resume. invokeSuspend records the result and calls read again
 * with this continuation, so read continues from that label.
 */
package app.file;

import coroutines.ContinuationImpl;

import filesystem.PathHolder;

public final class ReadContinuation extends ContinuationImpl {
   public Object savedObject;
   public PathHolder savedHolder;
   public Object result;
   public int label;
   public final FileOperation operation;

   public ReadContinuation(FileOperation operation, ContinuationImpl completion) {
      super(completion);
      this.operation = operation;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return FileOperation.read(this.operation, this);
   }
}
