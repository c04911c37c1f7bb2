/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.factories;

import com.jgoodies.forms.layout.CellConstraints;

/**
 * Short factory methods for {@link CellConstraints}.
 */
public final class CC {

    private CC() {
        // Override default constructor; prevents instantiation.
    }


    /**
     * Returns constraints for the cell at the given 1-based column and row,
     * with the column's and row's default alignments.
     */
    public static CellConstraints xy(int col, int row) {
        return new CellConstraints(col, row);
    }

}
