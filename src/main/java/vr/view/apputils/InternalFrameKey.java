/*
 * Wraps a varargs array as a map key. Equality and hash follow the array contents deeply, so two
 * keys built from equal values match.
 */
package vr.view.apputils;

import java.util.Arrays;

public final class InternalFrameKey {

    public final Object[] key;

    /**
     *
     * @return new InternalFrameKey(Void.class)
     */
    public final static InternalFrameKey voidKey() {
        return new InternalFrameKey(Void.class);
    }

    public InternalFrameKey(Object... key) {
        // The array is kept by reference, not copied.
        this.key = key;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + Arrays.deepHashCode(this.key);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final InternalFrameKey other = (InternalFrameKey) obj;
        return Arrays.deepEquals(this.key, other.key);
    }
}
