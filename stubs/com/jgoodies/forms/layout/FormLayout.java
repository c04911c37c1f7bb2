/*
 * Stand-in for the outside package com.jgoodies.forms (the form layout),
 * written for this project from its callers; it is not part of this project.
 */
package com.jgoodies.forms.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid layout whose columns and rows are described by {@link ColumnSpec}s
 * and {@link RowSpec}s, and whose components are placed by
 * {@link CellConstraints}.
 * <p>
 * Each column (row) is as wide as its size says: a constant, or measured
 * from the components that lie in it alone. A component that spans several
 * columns and needs more than they sum to widens the growing columns of its
 * span, or the last one if none grows. If the container is smaller than the
 * preferred sizes, the minimum sizes are used; extra room goes to the growing
 * columns (rows). Components may overlap; invisible components are ignored.
 * Within its cells a component is aligned per its constraints and inset by
 * their insets, which also count toward the size it needs (a negative inset
 * shrinks it); the container insets are respected.
 */
public final class FormLayout implements LayoutManager2 {

    private final List<ColumnSpec> columnSpecs;
    private final List<RowSpec> rowSpecs;
    private final Map<Component, CellConstraints> constraintMap = new HashMap<>();


    /**
     * Constructs a layout from comma-separated encoded specs, e.g.
     * {@code new FormLayout("pref, fill:0:grow", "7dlu, top:pref")}.
     */
    public FormLayout(String encodedColumnSpecs, String encodedRowSpecs) {
        this(ColumnSpec.decodeSpecs(encodedColumnSpecs), RowSpec.decodeSpecs(encodedRowSpecs));
    }


    public FormLayout(ColumnSpec[] colSpecs, RowSpec[] rowSpecs) {
        this.columnSpecs = new ArrayList<>(Arrays.asList(colSpecs));
        this.rowSpecs = new ArrayList<>(Arrays.asList(rowSpecs));
        if (columnSpecs.contains(null) || this.rowSpecs.contains(null)) {
            throw new NullPointerException("The column and row specs must not be null.");
        }
    }


    // Columns and Rows *******************************************************

    public void appendColumn(ColumnSpec columnSpec) {
        if (columnSpec == null) {
            throw new NullPointerException("The column spec must not be null.");
        }
        columnSpecs.add(columnSpec);
    }


    public void appendRow(RowSpec rowSpec) {
        if (rowSpec == null) {
            throw new NullPointerException("The row spec must not be null.");
        }
        rowSpecs.add(rowSpec);
    }


    public int getColumnCount() {
        return columnSpecs.size();
    }


    /**
     * Removes the column with the given 1-based index. Components right of
     * it move one column to the left.
     *
     * @throws IllegalStateException if a component lies in the column
     */
    public void removeColumn(int columnIndex) {
        if (columnIndex < 1 || columnIndex > columnSpecs.size()) {
            throw new IndexOutOfBoundsException("Column " + columnIndex
                    + " does not exist; the layout has " + columnSpecs.size() + " columns.");
        }
        for (Map.Entry<Component, CellConstraints> entry : constraintMap.entrySet()) {
            CellConstraints cc = entry.getValue();
            if (cc.gridX <= columnIndex && columnIndex < cc.gridX + cc.gridWidth) {
                throw new IllegalStateException("Cannot remove column " + columnIndex
                        + "; it holds " + describe(entry.getKey()));
            }
        }
        columnSpecs.remove(columnIndex - 1);
        for (Map.Entry<Component, CellConstraints> entry : constraintMap.entrySet()) {
            CellConstraints cc = entry.getValue();
            if (cc.gridX > columnIndex) {
                entry.setValue(cc.withColumn(cc.gridX - 1));
            }
        }
    }


    // LayoutManager2 *********************************************************

    @Override
    public void addLayoutComponent(String name, Component comp) {
        throw new IllegalArgumentException("Add components with CellConstraints.");
    }


    @Override
    public void addLayoutComponent(Component comp, Object constraints) {
        if (!(constraints instanceof CellConstraints)) {
            throw new IllegalArgumentException("The constraints must be CellConstraints: " + constraints);
        }
        constraintMap.put(comp, (CellConstraints) constraints);
    }


    @Override
    public void removeLayoutComponent(Component comp) {
        constraintMap.remove(comp);
    }


    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }


    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }


    @Override
    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }


    @Override
    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }


    @Override
    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }


    @Override
    public void invalidateLayout(Container target) {
        // Nothing cached.
    }


    /**
     * Sizes the columns to the container width, gives each component its
     * width, sizes the rows, and sets the component bounds.
     */
    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            List<Component> components = visibleComponents(parent);
            Insets insets = parent.getInsets();
            int[] widths = fit(parent, columnSpecs, components, true,
                    parent.getWidth() - insets.left - insets.right);
            int[] xs = origins(widths, insets.left);
            giveWidths(components, xs, widths);

            int[] heights = fit(parent, rowSpecs, components, false,
                    parent.getHeight() - insets.top - insets.bottom);
            int[] ys = origins(heights, insets.top);

            for (Component c : components) {
                CellConstraints cc = constraintMap.get(c);
                int[] horizontal = place(cc, c, xs, widths, true);
                int[] vertical = place(cc, c, ys, heights, false);
                c.setBounds(horizontal[0], vertical[0], horizontal[1], vertical[1]);
            }
        }
    }


    // Helper Code ************************************************************

    private Dimension layoutSize(Container parent, boolean preferredMode) {
        synchronized (parent.getTreeLock()) {
            List<Component> components = visibleComponents(parent);
            Insets insets = parent.getInsets();
            int[] widths = sizes(parent, columnSpecs, components, true, preferredMode);
            long width = sum(widths) + insets.left + insets.right;
            if (parent.getWidth() > 0) {
                widths = fit(parent, columnSpecs, components, true,
                        parent.getWidth() - insets.left - insets.right);
            }
            giveWidths(components, origins(widths, 0), widths);
            long height = sum(sizes(parent, rowSpecs, components, false, preferredMode))
                    + insets.top + insets.bottom;
            return new Dimension((int) Math.min(width, Integer.MAX_VALUE),
                    (int) Math.min(height, Integer.MAX_VALUE));
        }
    }


    /**
     * Gives each component the width of its cells, so that heights that
     * depend on the width, like wrapped text, are up to date.
     */
    private void giveWidths(List<Component> components, int[] xs, int[] widths) {
        for (Component c : components) {
            int width = place(constraintMap.get(c), c, xs, widths, true)[1];
            if (c.getWidth() != width) {
                c.setSize(width, Math.max(c.getHeight(), c.getPreferredSize().height));
            }
        }
    }


    /**
     * Returns the visible components and checks that each has constraints
     * within the columns and rows.
     */
    private List<Component> visibleComponents(Container parent) {
        List<Component> components = new ArrayList<>();
        for (Component c : parent.getComponents()) {
            CellConstraints cc = constraintMap.get(c);
            if (cc == null) {
                throw new IllegalStateException("No CellConstraints for " + describe(c));
            }
            if (cc.gridX + cc.gridWidth - 1 > columnSpecs.size()
                    || cc.gridY + cc.gridHeight - 1 > rowSpecs.size()) {
                throw new IndexOutOfBoundsException(cc + " exceed the layout's "
                        + columnSpecs.size() + " columns and " + rowSpecs.size() + " rows; component: "
                        + describe(c));
            }
            if (c.isVisible()) {
                components.add(c);
            }
        }
        return components;
    }


    /**
     * Computes the column widths (row heights) that fit the available space:
     * the preferred sizes if they fit, else the minimum sizes; extra space
     * goes to the growing specs.
     */
    private int[] fit(Container parent, List<? extends FormSpec> specs,
            List<Component> components, boolean horizontal, int available) {
        int[] sizes = sizes(parent, specs, components, horizontal, true);
        if (sum(sizes) > available) {
            sizes = sizes(parent, specs, components, horizontal, false);
        }
        long extra = available - sum(sizes);
        if (extra > 0) {
            List<Integer> growing = growingIndices(specs, 0, specs.size());
            distribute(sizes, growing, (int) Math.min(extra, Integer.MAX_VALUE));
        }
        return sizes;
    }


    /**
     * Computes the column widths (row heights) from the specs and the
     * components' preferred or minimum sizes, then widens growing specs
     * (or the last one) for components that span several and need more.
     */
    private int[] sizes(Container parent, List<? extends FormSpec> specs,
            List<Component> components, boolean horizontal, boolean preferredMode) {
        int count = specs.size();
        int[] minimum = new int[count];
        int[] preferred = new int[count];
        List<Component> spanning = new ArrayList<>();
        for (Component c : components) {
            CellConstraints cc = constraintMap.get(c);
            if (cc.span(horizontal) > 1) {
                spanning.add(c);
                continue;
            }
            int index = cc.start(horizontal) - 1;
            int insets = cc.insetBefore(horizontal) + cc.insetAfter(horizontal);
            minimum[index] = Math.max(minimum[index], extent(c.getMinimumSize(), horizontal) + insets);
            preferred[index] = Math.max(preferred[index], extent(c.getPreferredSize(), horizontal) + insets);
        }
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = specs.get(i).getSize().pixelSize(parent, minimum[i], preferred[i], preferredMode);
        }

        spanning.sort(Comparator.comparingInt(c -> constraintMap.get(c).span(horizontal)));
        for (Component c : spanning) {
            CellConstraints cc = constraintMap.get(c);
            int first = cc.start(horizontal) - 1;
            int end = first + cc.span(horizontal);
            Dimension size = preferredMode ? c.getPreferredSize() : c.getMinimumSize();
            long needed = (long) extent(size, horizontal)
                    + cc.insetBefore(horizontal) + cc.insetAfter(horizontal);
            long current = sum(Arrays.copyOfRange(sizes, first, end));
            if (needed > current) {
                List<Integer> growing = growingIndices(specs, first, end);
                if (growing.isEmpty()) {
                    growing.add(end - 1);
                }
                distribute(sizes, growing, (int) Math.min(needed - current, Integer.MAX_VALUE));
            }
        }
        return sizes;
    }


    /**
     * Computes a component's position and size along one axis from its
     * cells, insets, alignment and preferred size.
     *
     * @return the position and the size
     */
    private int[] place(CellConstraints cc, Component c, int[] origins, int[] sizes,
            boolean horizontal) {
        int first = cc.start(horizontal) - 1;
        int span = cc.span(horizontal);
        long cellSize = sum(Arrays.copyOfRange(sizes, first, first + span));
        int start = origins[first] + cc.insetBefore(horizontal);
        int available = (int) Math.max(0, Math.min(Integer.MAX_VALUE,
                cellSize - cc.insetBefore(horizontal) - cc.insetAfter(horizontal)));

        CellConstraints.Alignment alignment = cc.alignment(horizontal);
        if (alignment == CellConstraints.DEFAULT) {
            FormSpec spec = horizontal ? columnSpecs.get(first) : rowSpecs.get(first);
            alignment = span == 1 ? spec.getDefaultAlignment() : CellConstraints.FILL;
        }
        if (alignment == CellConstraints.FILL) {
            return new int[] {start, available};
        }
        int size = Math.min(extent(c.getPreferredSize(), horizontal), available);
        if (alignment == CellConstraints.CENTER) {
            return new int[] {start + (available - size) / 2, size};
        }
        if (alignment == CellConstraints.RIGHT || alignment == CellConstraints.BOTTOM) {
            return new int[] {start + available - size, size};
        }
        return new int[] {start, size};
    }


    private static List<Integer> growingIndices(List<? extends FormSpec> specs, int first, int end) {
        List<Integer> growing = new ArrayList<>();
        for (int i = first; i < end; i++) {
            if (specs.get(i).isGrowing()) {
                growing.add(i);
            }
        }
        return growing;
    }


    /**
     * Adds the amount to the sizes at the given indices in equal parts.
     */
    private static void distribute(int[] sizes, List<Integer> indices, int amount) {
        if (indices.isEmpty()) {
            return;
        }
        int part = amount / indices.size();
        int remainder = amount % indices.size();
        for (int i = 0; i < indices.size(); i++) {
            int index = indices.get(i);
            long size = (long) sizes[index] + part + (i < remainder ? 1 : 0);
            sizes[index] = (int) Math.min(size, Integer.MAX_VALUE);
        }
    }


    private static int[] origins(int[] sizes, int start) {
        int[] origins = new int[sizes.length];
        long position = start;
        for (int i = 0; i < sizes.length; i++) {
            origins[i] = (int) Math.min(position, Integer.MAX_VALUE);
            position += sizes[i];
        }
        return origins;
    }


    private static long sum(int[] sizes) {
        long sum = 0;
        for (int size : sizes) {
            sum += size;
        }
        return sum;
    }


    private static String describe(Component c) {
        return c.getClass().getName() + (c.getName() == null ? "" : " \"" + c.getName() + "\"");
    }


    private static int extent(Dimension size, boolean horizontal) {
        return horizontal ? size.width : size.height;
    }

}
