/*
 * HashMap from language codes to Locale values that checks argument types before calling the
 * superclass. A key that is not a String never reaches the map: lookups and removals return null,
 * false or the given default. Null keys and null values are still passed on to HashMap.
 */
package app.locale;

import java.util.HashMap;
import java.util.Locale;

public final class LocaleMap extends HashMap {

    @Override
    public final boolean containsKey(Object obj) {
        // A null key counts as valid and goes to HashMap's null-key lookup. Only non-null keys of
        // another type return false.
        if (obj == null ? false : !(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj == null ? false : !(obj instanceof Locale)) {
            return false;
        }
        return super.containsValue((Locale) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null ? false : !(obj instanceof String)) {
            obj = null;
        } else {
            // The cast requires every stored value to be a Locale.
            obj = (Locale) super.get((String) obj);
        }
        return obj;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj == null ? false : !(obj instanceof String)) {
            return obj2;
        }
        return (Locale) super.getOrDefault((String) obj, (Locale) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj == null ? false : !(obj instanceof String)) {
            obj = null;
        } else {
            obj = (Locale) super.remove((String) obj);
        }
        return obj;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj == null ? false : !(obj instanceof String)) {
            return false;
        }
        // A null value is passed on, so a mapping to null can be removed. A value that is not a
        // Locale returns false.
        if (obj2 != null ? !(obj2 instanceof Locale) : false) {
            return false;
        }
        return super.remove((String) obj, (Locale) obj2);
    }

    public LocaleMap(int i) {
        super(i);
    }
}
