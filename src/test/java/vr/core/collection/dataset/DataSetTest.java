/*
 * Checks the DataSet's notifications and cursor rules. Ouvinte writes each notification down as a
 * short string, so a whole run of calls can be compared with one expected list, and records copies
 * the rows out through size and get.
 */
package vr.core.collection.dataset;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DataSetTest {

    /**
     * Writes down what a component bound through the component manager hears.
     */
    private static class Ouvinte implements DataAwareComponent {

        final List<String> heard = new ArrayList<>();

        @Override
        public void setDataSet(DataSet dataSet) {
        }

        @Override
        public DataSet getDataSet() {
            return null;
        }

        @Override
        public void stateChanged(DataSet dataSet, DataSetState oldState, DataSetState newState) {
            heard.add(oldState + ">" + newState);
        }

        @Override
        public void indexMoved(DataSet dataSet, int oldIndex, int newIndex) {
            heard.add(oldIndex + ">" + newIndex);
        }

        @Override
        public void dataChanged(DataSet dataSet, DataSetOperation operation) {
            // The " deleting" suffix shows whether the operation is fired while isDeleting is
            // still true.
            heard.add(operation + " " + operation.getIndex() + (dataSet.isDeleting() ? " deleting" : ""));
        }
    }

    private static List<String> records(DataSet<String> dataSet) {
        List<String> records = new ArrayList<>();
        for (int i = 0; i < dataSet.size(); i++) {
            records.add(dataSet.get(i));
        }
        return records;
    }

    @Test
    public void everyBoundComponentHearsStatesMovesAndOperations() {
        DataSet<String> dataSet = new DataSet<>();
        Ouvinte first = new Ouvinte();
        Ouvinte second = new Ouvinte();
        dataSet.componentManager.addListener(first);
        dataSet.componentManager.addListener(second);

        // Trace: refresh gives -1>0 and REFRESH 0; insert and save "c" give BROWSE>INSERT, 0>2,
        // INSERT>BROWSE, INSERT 2; edit and save "C" give BROWSE>EDIT, EDIT>BROWSE, UPDATE 2;
        // goTo(0) gives 2>0; delete of "a" gives 0>0 and DELETE 0 deleting.
        dataSet.refresh(asList("a", "b"));
        dataSet.insert();
        dataSet.save("c");
        dataSet.edit();
        dataSet.save("C");
        dataSet.goTo(0);
        dataSet.delete();
        // Already in BROWSE, so cancel fires nothing and adds no entry.
        dataSet.cancel();

        assertEquals(asList("-1>0", "REFRESH 0", "BROWSE>INSERT", "0>2", "INSERT>BROWSE", "INSERT 2",
                "BROWSE>EDIT", "EDIT>BROWSE", "UPDATE 2", "2>0", "0>0", "DELETE 0 deleting"), first.heard);
        // Both bound components hear the same sequence in the same order.
        assertEquals(first.heard, second.heard);
        assertEquals(asList("b", "C"), records(dataSet));
        assertEquals(DataSetState.BROWSE, dataSet.getState());
    }

    @Test
    public void cancelDropsTheInsertAndDeleteKeepsTheCursorOnARow() {
        DataSet<String> dataSet = new DataSet<>();
        dataSet.refresh(asList("a", "b", "c"));
        dataSet.insert();
        dataSet.cancel();
        // After cancel the state is BROWSE, so this save returns without adding "x".
        dataSet.save("x");
        assertEquals(asList("a", "b", "c"), records(dataSet));

        dataSet.goTo(2);
        // Row 2 of three is removed; the cursor goes to min(2, 1) = 1.
        dataSet.delete();
        assertEquals(1, dataSet.getSelectedIndex());
        dataSet.goTo(0);
        dataSet.delete();
        assertEquals(0, dataSet.getSelectedIndex());
        assertEquals(asList("b"), records(dataSet));
        // Deleting the last row leaves the cursor at min(0, -1) = -1.
        dataSet.delete();
        assertEquals(-1, dataSet.getSelectedIndex());
        assertTrue(dataSet.isEmpty());

        // An empty refresh also leaves the cursor at -1.
        dataSet.refresh(new ArrayList<String>());
        assertEquals(-1, dataSet.getSelectedIndex());
    }
}
