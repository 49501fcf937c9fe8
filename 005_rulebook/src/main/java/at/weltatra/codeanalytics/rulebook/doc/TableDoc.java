/*
 * Describes table columns in insertion order, each with fixed, split and hidden flags that are
 * addressed by index. addColumn returns the index that the setters and getters take, and an index
 * out of range throws from the list. extractColumns cuts the table at its split columns and
 * returns the names in one part.
 */
package at.weltatra.codeanalytics.rulebook.doc;

import java.util.ArrayList;
import java.util.List;

public class TableDoc {

    /**
     * Flags of one column; all start false.
     */
    private static class TableColumnDoc {
        private String name;
        private boolean fixed;
        private boolean split;
        private boolean hidden;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isFixed() {
            return fixed;
        }

        public void setFixed(boolean fixed) {
            this.fixed = fixed;
        }

        public boolean isSplit() {
            return split;
        }

        public void setSplit(boolean split) {
            this.split = split;
        }

        public boolean isHidden() {
            return hidden;
        }

        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }
    }

    private final List<TableColumnDoc> columns = new ArrayList<>();

    public int addColumn(String name) {
        final TableColumnDoc column = new TableColumnDoc();
        column.setName(name);
        columns.add(column);
        // The new column's index, which is its position in insertion order.
        return columns.size() - 1;
    }

    public int getColumnCount() {
        return columns.size();
    }

    public String getName(int column) {
        return columns.get(column).getName();
    }

    public void setFixed(int column, boolean value) {
        columns.get(column).setFixed(value);
    }

    public boolean isFixed(int column) {
        return columns.get(column).isFixed();
    }

    public void setSplit(int column, boolean value) {
        columns.get(column).setSplit(value);
    }

    public boolean isSplit(int column) {
        return columns.get(column).isSplit();
    }

    public void setHidden(int column, boolean value) {
        columns.get(column).setHidden(value);
    }

    public boolean isHidden(int column) {
        return columns.get(column).isHidden();
    }

    /**
     * Returns the column names of the given part of a table that is split at split columns,
     * always including fixed columns; null if there is no such part.
     */
    public String[] extractColumns(int tableNumber) {
        final List<String> selection = new ArrayList<String>();

        // Each split column starts a new part and counts tableNumber down. Reaching a split with
        // tableNumber already 0 ends the part just before it. E.g. with 7 columns and splits at 2
        // and 5, part 0 is 0..1, part 1 is 2..4 and part 2 is 5..6.
        int first = 0, last = columns.size() - 1;
        for (int i = 0, size = columns.size(); i < size; ++i) {
            if (isSplit(i)) {
                if (tableNumber == 0) {
                    last = i - 1;
                    break;
                }

                first = i;
                tableNumber--;
            }
        }

        // A count still above 0 means there are fewer split columns than the part number needs;
        // one split column allows only parts 0 and 1.
        if (tableNumber > 0) {
            return null;
        }

        // Fixed columns appear in every part, even outside the range or when hidden. Other columns
        // must be visible and lie within first..last, and names keep column order.
        for (int i = 0, size = columns.size(); i < size; ++i) {
            if (isFixed(i)) {
                selection.add(getName(i));
            } else if (!isHidden(i) && (first <= i && i <= last)) {
                selection.add(getName(i));
            }
        }

        return selection.toArray(new String[selection.size()]);
    }

}
