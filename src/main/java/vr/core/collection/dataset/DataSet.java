package vr.core.collection.dataset;

import java.util.ArrayList;
import java.util.List;

/**
 * Records with a cursor and a state; every bound component hears each state change, cursor move
 * and data operation.
 */
public class DataSet<T> {

    public final ComponentManager componentManager = new ComponentManager();

    private final List<T> records = new ArrayList<>();

    private DataSetState state = DataSetState.BROWSE;

    /**
     * -1 means no current record: the set is empty or not yet refreshed.
     */
    private int selectedIndex = -1;

    /**
     * True only while delete moves the cursor and notifies, so listeners can tell that move apart.
     */
    private boolean deleting;

    public class ComponentManager {

        private final List<DataAwareComponent> components = new ArrayList<>();

        public void addListener(DataAwareComponent component) {
            // A component bound twice is still told once per event.
            if (!components.contains(component)) {
                components.add(component);
            }
        }

        public void removeListener(DataAwareComponent component) {
            components.remove(component);
        }

        /**
         * A copy, so a component may bind or unbind while it is told.
         */
        private List<DataAwareComponent> components() {
            return new ArrayList<>(components);
        }
    }

    /**
     * Replaces the records and puts the cursor on the first one, or on none when empty.
     */
    public void refresh(List<? extends T> records) {
        this.records.clear();
        this.records.addAll(records);
        // Listeners hear the cursor move before REFRESH.
        goTo(isEmpty() ? -1 : 0);
        fireDataChanged(DataSetOperation.REFRESH.at(selectedIndex));
    }

    public void insert() {
        // Only the state changes; nothing is added until save, so cancel has nothing to undo.
        setState(DataSetState.INSERT);
    }

    public void edit() {
        setState(DataSetState.EDIT);
    }

    public void cancel() {
        setState(DataSetState.BROWSE);
    }

    /**
     * Adds the record in INSERT, or replaces the current one in EDIT, and goes back to BROWSE.
     */
    public void save(T record) {
        DataSetOperation operation;
        if (state == DataSetState.INSERT) {
            records.add(record);
            // The cursor goes to the new last row before BROWSE and INSERT are told: with 2
            // records the new one is row 2.
            goTo(records.size() - 1);
            operation = DataSetOperation.INSERT;
        } else if (state == DataSetState.EDIT) {
            records.set(selectedIndex, record);
            operation = DataSetOperation.UPDATE;
        } else {
            return;
        }
        setState(DataSetState.BROWSE);
        fireDataChanged(operation.at(selectedIndex));
    }

    /**
     * Removes the current record; the cursor stays on the same row, or on the new last one.
     */
    public void delete() {
        int index = selectedIndex;
        // Removed first, so the cursor is placed against the shorter list: deleting row 2 of 3
        // leaves it on 1, deleting the only one leaves -1.
        records.remove(index);
        deleting = true;
        try {
            goTo(Math.min(index, records.size() - 1));
            fireDataChanged(DataSetOperation.DELETE.at(index));
        } finally {
            deleting = false;
        }
    }

    /**
     * Tells listeners even when the index is unchanged, as deleting row 0 does with 0>0.
     */
    public void goTo(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;
        for (DataAwareComponent component : componentManager.components()) {
            component.indexMoved(this, oldIndex, index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public T get(int index) {
        return records.get(index);
    }

    public int size() {
        return records.size();
    }

    public boolean isEmpty() {
        return records.isEmpty();
    }

    public boolean isDeleting() {
        return deleting;
    }

    public DataSetState getState() {
        return state;
    }

    private void setState(DataSetState newState) {
        DataSetState oldState = state;
        // Setting the current state again tells no one.
        if (oldState != newState) {
            state = newState;
            for (DataAwareComponent component : componentManager.components()) {
                component.stateChanged(this, oldState, newState);
            }
        }
    }

    private void fireDataChanged(DataSetOperation operation) {
        for (DataAwareComponent component : componentManager.components()) {
            component.dataChanged(this, operation);
        }
    }
}
