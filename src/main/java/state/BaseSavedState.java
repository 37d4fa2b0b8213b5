package state;

import D.f_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class for {@link android.view.View} states that provides basic parcelable behavior to
 * child classes.
 */
public abstract class BaseSavedState implements Parcelable {

    // Stands in for a missing super state, so that a state read from a parcel never holds null.
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<BaseSavedState> CREATOR = new f_2(5);

    public final Parcelable superState;

    public BaseSavedState() {
        this.superState = null;
    }

    /**
     * Callers with no super state pass EMPTY_STATE, because null is rejected.
     */
    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, so writeToParcel writes null and reading it back gives
        // EMPTY_STATE again.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public BaseSavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
