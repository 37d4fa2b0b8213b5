/*
 * Saves the state of DialogButtonListener.write across a suspension: the scope, a FileOperation, a
 * boolean flag, the resume label and the result. invokeSuspend records the result and calls write
 * again with a null first argument and this continuation.
 */
package app.file;

import coroutines.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
   public DialogButtonListener savedScope;
   public FileOperation savedOperation;
   public boolean savedFlag;
   public Object result;
   public int label;
   public final DialogButtonListener scope;

   public WriteContinuation(DialogButtonListener scope, ContinuationImpl completion) {
      super(completion);
      this.scope = scope;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.scope.write(null, this);
   }
}
