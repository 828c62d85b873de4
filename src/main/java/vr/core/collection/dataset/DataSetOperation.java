package vr.core.collection.dataset;

/**
 * A change of the data, told with the row it touched (the first row for REFRESH, -1 when empty).
 */
public enum DataSetOperation {
    INSERT,
    UPDATE,
    DELETE,
    REFRESH;

    private int index = -1;

    public int getIndex() {
        return index;
    }

    /**
     * Sets the row on the one shared constant and returns that constant.
     */
    DataSetOperation at(int index) {
        this.index = index;
        return this;
    }
}
