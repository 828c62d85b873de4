package vr.core.collection.dataset;

/**
 * A component bound to a DataSet, told of each of its state changes, cursor moves and data
 * changes.
 */
public interface DataAwareComponent {

    void setDataSet(DataSet dataSet);

    DataSet getDataSet();

    /**
     * Called only when the state really changes.
     */
    void stateChanged(DataSet dataSet, DataSetState oldState, DataSetState newState);

    void indexMoved(DataSet dataSet, int oldIndex, int newIndex);

    /**
     * The operation's getIndex gives the row it touched.
     */
    void dataChanged(DataSet dataSet, DataSetOperation operation);
}
