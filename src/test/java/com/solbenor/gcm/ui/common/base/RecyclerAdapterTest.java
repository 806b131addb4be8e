/*
 * Checks how RecyclerAdapter applies ChangeEvents to its rows and finds a row by its cell id. A
 * row's toString() is its identity, and equals() also compares its text. This lets a new list tell
 * a kept row whose content changed apart from an added or removed one. The adapter is never
 * attached to a RecyclerView: the tests read item counts and positions, and one test registers an
 * observer to record the change notifications.
 */
package com.solbenor.gcm.ui.common.base;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    /** A row whose toString() is its identity and whose text is its content, as in the screens' cells. */
    private static class Row implements Bindable {
        /**
         * What toString returns, and so what the adapter matches rows by; text is the content that
         * equals also compares.
         */
        final String id;
        final String text;

        Row(String id, String text) {
            this.id = id;
            this.text = text;
        }

        @Override
        public String toString() {
            return id;
        }

        @Override
        public boolean equals(Object other) {
            // Two rows with the same id but different text are unequal, which is how a changed row
            // shows up.
            return other instanceof Row && ((Row) other).id.equals(id) && ((Row) other).text.equals(text);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, text);
        }
    }

    /**
     * A Marker row for the loading cell at the end of a page; its id carries the page number, for
     * example Loadable2.
     */
    private static class Loadable extends Row implements Marker {
        Loadable(int offset) {
            super("Loadable" + offset, "");
        }
    }

    private final RecyclerAdapter<Row> adapter = new RecyclerAdapter<>(new RecyclerAdapter.CellStyleProvider<Row>() {
        @Override
        public int getCellStyle(int position, Row item) {
            return 0;
        }

        @Override
        public BaseViewHolder<Row> createViewHolderForCellStyle(ViewGroup parent, int cellStyle) {
            // The adapter is never attached and the tests read only counts and positions, so
            // nothing should call this.
            throw new UnsupportedOperationException();
        }
    });

    @Test
    public void nextPageIsAppendedAndTheOldLoadableCellRemoved() {
        // Trace: the first page is Item1 and Loadable1. Appending Item2 and Loadable2 drops
        // Loadable1, giving Item1, Item2, Loadable2, and the LoadingCell event that follows leaves
        // the count at three.
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ChangeEventBuilder<>(Arrays.asList(new Row("Item1", "a"), new Loadable(1))));
        adapter.onReceivedRecyclerEvent(new ChangeEvent.RestaurantAppendCell<>(Arrays.asList(new Row("Item2", "b"), new Loadable(2))));
        adapter.onReceivedRecyclerEvent(new ChangeEvent.LoadingCell<Row>());

        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.findPositionByCellId("Item2"));
        assertEquals(2, adapter.findPositionByCellId("Loadable2"));
        assertEquals(RecyclerView.NO_POSITION, adapter.findPositionByCellId("Loadable1"));
    }

    @Test
    public void newListKeepsRowsOfTheSameStringAndReportsTheirChanges() {
        final List<String> changes = new ArrayList<>();
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ChangeEventBuilder<>(Arrays.asList(new Row("Item1", "a"), new Row("Item2", "b"))));
        // Registered after the first list, so only the second list's changes are recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changes.add("changed " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                changes.add("removed " + positionStart + " " + itemCount);
            }
        });

        // Item1 keeps its id but its text changes, Item2 is equal, and Item3 is new. The expected
        // notifications are one change at 0 and one insertion at 2, with nothing for Item2.
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ChangeEventBuilder<>(
                Arrays.asList(new Row("Item1", "a2"), new Row("Item2", "b"), new Row("Item3", "c"))));

        // Sorted so that the check does not depend on the order of the notifications.
        changes.sort(null);
        assertEquals(Arrays.asList("changed 0 1", "inserted 2 1"), changes);
    }

    @Test
    public void defaultAddressMovesThroughContentChangedAndRemovalShiftsRows() {
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ChangeEventBuilder<>(
                Arrays.asList(new Row("AddressAtrue", ""), new Row("AddressBfalse", ""), new Row("AddressCfalse", ""))));

        // Trace: the default flag moves from row 0 to row 2 by replacing both rows in place, so
        // "true" is found at 2.
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ContentChanged<>(0, new Row("AddressAfalse", "")));
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ContentChanged<>(2, new Row("AddressCtrue", "")));
        assertEquals(2, adapter.findPositionByCellId("true"));

        // Removing row 1 shifts the last row up, so the default row is then found at 1.
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ItemRemoved<Row>(1));
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.findPositionByCellId("true"));
    }

    /** A saved address's id finds its own row, as AddressCellType writes it, and not the row of a longer id (9 is not 91). */
    @Test
    public void anIdFindsItsOwnRowOnly() {
        adapter.onReceivedRecyclerEvent(new ChangeEvent.ChangeEventBuilder<>(
                Arrays.asList(new Row("AddressCell91false", ""), new Row("AddressCell9true", ""))));
        // "9" matches the row written with 9 and not the one with 91, while "1" matches nothing
        // even though it appears inside 91.
        assertEquals(1, adapter.findPositionByCellId("9"));
        assertEquals(1, adapter.findPositionByCellId("true"));
        assertEquals(RecyclerView.NO_POSITION, adapter.findPositionByCellId("1"));
    }
}
