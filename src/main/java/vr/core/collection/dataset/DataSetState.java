package vr.core.collection.dataset;

/**
 * BROWSE while the records are only read, INSERT while a new record is made, EDIT while the current
 * one is changed.
 */
public enum DataSetState {
    /**
     * A new DataSet starts here; save does nothing in this state.
     */
    BROWSE,
    INSERT,
    EDIT
}
