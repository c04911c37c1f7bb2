/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Insets;
import java.util.Locale;

/**
 * Places a component in a {@link FormLayout}: its first column and row
 * (1-based), the number of columns and rows it spans, its horizontal and
 * vertical alignment within that area, and insets. {@link #DEFAULT} takes
 * the alignment of the column or row; a component that spans several
 * columns (rows) fills them by default. Instances are immutable.
 */
public final class CellConstraints {

    /**
     * A horizontal and/or vertical alignment of a component in its cells.
     */
    public static final class Alignment {

        private final String name;
        private final boolean horizontal;
        private final boolean vertical;


        private Alignment(String name, boolean horizontal, boolean vertical) {
            this.name = name;
            this.horizontal = horizontal;
            this.vertical = vertical;
        }


        boolean isHorizontal() {
            return horizontal;
        }


        boolean isVertical() {
            return vertical;
        }


        /**
         * Returns the column (horizontal) or row alignment with the given
         * name or first letter, or {@code null} if there is none.
         * {@code default} is no column or row alignment.
         */
        static Alignment decode(String encodedAlignment, boolean horizontal) {
            Alignment alignment;
            switch (encodedAlignment.trim().toLowerCase(Locale.ENGLISH)) {
                case "f":
                case "fill":
                    alignment = FILL;
                    break;
                case "c":
                case "center":
                    alignment = CENTER;
                    break;
                case "l":
                case "left":
                    alignment = LEFT;
                    break;
                case "r":
                case "right":
                    alignment = RIGHT;
                    break;
                case "t":
                case "top":
                    alignment = TOP;
                    break;
                case "b":
                case "bottom":
                    alignment = BOTTOM;
                    break;
                default:
                    return null;
            }
            return (horizontal ? alignment.horizontal : alignment.vertical) ? alignment : null;
        }


        @Override
        public String toString() {
            return name;
        }

    }

    public static final Alignment DEFAULT = new Alignment("default", true, true);
    public static final Alignment FILL = new Alignment("fill", true, true);
    public static final Alignment LEFT = new Alignment("left", true, false);
    public static final Alignment RIGHT = new Alignment("right", true, false);
    public static final Alignment CENTER = new Alignment("center", true, true);
    public static final Alignment TOP = new Alignment("top", false, true);
    public static final Alignment BOTTOM = new Alignment("bottom", false, true);

    private static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

    final int gridX;
    final int gridY;
    final int gridWidth;
    final int gridHeight;
    final Alignment hAlign;
    final Alignment vAlign;
    private final Insets insets;


    public CellConstraints(int col, int row) {
        this(col, row, 1, 1);
    }


    public CellConstraints(int col, int row, int colSpan, int rowSpan) {
        this(col, row, colSpan, rowSpan, DEFAULT, DEFAULT);
    }


    /**
     * @param encodedAlignments the horizontal then the vertical alignment,
     *     e.g. {@code "right, top"} or {@code "fill, fill"}
     */
    public CellConstraints(int col, int row, int colSpan, int rowSpan, String encodedAlignments) {
        this(col, row, colSpan, rowSpan,
                decodeAlignment(encodedAlignments, 0), decodeAlignment(encodedAlignments, 1));
    }


    public CellConstraints(int col, int row, int colSpan, int rowSpan,
            Alignment hAlign, Alignment vAlign) {
        this(col, row, colSpan, rowSpan, hAlign, vAlign, EMPTY_INSETS);
    }


    public CellConstraints(int col, int row, int colSpan, int rowSpan,
            Alignment hAlign, Alignment vAlign, Insets insets) {
        if (col < 1 || row < 1) {
            throw new IndexOutOfBoundsException("The column and row must be 1 or more: "
                    + col + ", " + row);
        }
        if (colSpan < 1 || rowSpan < 1) {
            throw new IllegalArgumentException("The column and row span must be 1 or more: "
                    + colSpan + ", " + rowSpan);
        }
        if (hAlign == null || !hAlign.isHorizontal()) {
            throw new IllegalArgumentException("Invalid horizontal alignment: " + hAlign);
        }
        if (vAlign == null || !vAlign.isVertical()) {
            throw new IllegalArgumentException("Invalid vertical alignment: " + vAlign);
        }
        if (insets == null) {
            throw new NullPointerException("The insets must not be null.");
        }
        this.gridX = col;
        this.gridY = row;
        this.gridWidth = colSpan;
        this.gridHeight = rowSpan;
        this.hAlign = hAlign;
        this.vAlign = vAlign;
        this.insets = (Insets) insets.clone();
    }


    /**
     * Returns these constraints moved to the given first column.
     */
    CellConstraints withColumn(int col) {
        return new CellConstraints(col, gridY, gridWidth, gridHeight, hAlign, vAlign, insets);
    }


    int start(boolean horizontal) {
        return horizontal ? gridX : gridY;
    }


    int span(boolean horizontal) {
        return horizontal ? gridWidth : gridHeight;
    }


    Alignment alignment(boolean horizontal) {
        return horizontal ? hAlign : vAlign;
    }


    int insetBefore(boolean horizontal) {
        return horizontal ? insets.left : insets.top;
    }


    int insetAfter(boolean horizontal) {
        return horizontal ? insets.right : insets.bottom;
    }


    private static Alignment decodeAlignment(String encodedAlignments, int index) {
        String[] tokens = encodedAlignments.split(",", -1);
        if (tokens.length != 2) {
            throw new IllegalArgumentException("Invalid alignments \"" + encodedAlignments
                    + "\"; expected a horizontal and a vertical alignment, e.g. \"right, top\".");
        }
        String token = tokens[index].trim().toLowerCase(Locale.ENGLISH);
        if ("d".equals(token) || "default".equals(token)) {
            return DEFAULT;
        }
        Alignment alignment = Alignment.decode(token, index == 0);
        if (alignment == null) {
            throw new IllegalArgumentException("Invalid " + (index == 0 ? "horizontal" : "vertical")
                    + " alignment \"" + tokens[index].trim() + "\" in \"" + encodedAlignments + "\".");
        }
        return alignment;
    }


    @Override
    public String toString() {
        return "CellConstraints[x=" + gridX + ", y=" + gridY + ", w=" + gridWidth
                + ", h=" + gridHeight + ", " + hAlign + ", " + vAlign + ", " + insets + "]";
    }

}
