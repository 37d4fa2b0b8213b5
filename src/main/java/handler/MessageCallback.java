package handler;

import B2.b_2;

import android.os.Handler;
import android.os.Message;

/**
 * Handles only messages whose what is 0.
 */
public final class MessageCallback implements Handler.Callback {
    public final b_2 owner;

    public MessageCallback(b_2 owner) {
        this.owner = owner;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            // Returning false lets the Handler handle the message itself.
            return false;
        }
        b_2 target = this.owner;
        // No payload type is accepted here, so any non-null object fails the cast.
        if (msg.obj != null) {
            throw new ClassCastException();
        }
        // Handling a null payload under the owner's lock always ends in a NullPointerException.
        synchronized (target.s) {
            throw null;
        }
    }
}
