/*
 * Keeps the locals of DialogButtonListener.readWrite across a suspension (scope, an object, a path
 * and a value) together with the resume label and the incoming result. On resume, invokeSuspend
 * stores the result and re-enters readWrite with a null first argument and this continuation.
 */
package app.file;

import coroutines.ContinuationImpl;

import filesystem.FileRef;

public final class ReadWriteContinuation extends ContinuationImpl {
   public int label;
   public DialogButtonListener savedScope;
   public Object savedObject;
   public FileRef savedPath;
   public Object savedValue;
   public Object result;
   public final DialogButtonListener scope;

   public ReadWriteContinuation(DialogButtonListener scope, ContinuationImpl completion) {
      super(completion);
      this.scope = scope;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the suspend function that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.scope.readWrite(null, this);
   }
}
