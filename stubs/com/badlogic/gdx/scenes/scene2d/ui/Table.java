// Stand-in for libGDX's Table: children in rows of cells (e(Actor) = add, X() = row); columns take the widest
// cell, rows the tallest; each actor keeps its size and sits centred in its cell, the whole centred in the table
// (Y() = left: flush with the left edge). Only its children are touchable.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;

public class Table extends Group {
    private final ArrayList<ArrayList<Actor>> rows = new ArrayList<>();
    private boolean alignLeft;

    public Table() {
        rows.add(new ArrayList<>());
        setTouchable(Touchable.childrenOnly);
    }

    public void e(Actor actor) {
        addActor(actor);
        rows.get(rows.size() - 1).add(actor);
        layout();
    }

    public void X() {
        rows.add(new ArrayList<>());
    }

    public void Y() {
        alignLeft = true;
        layout();
    }

    @Override
    public void c(float width, float height) {
        super.c(width, height);
        layout();
    }

    private float[] columnWidths() {
        int columns = 0;
        for (ArrayList<Actor> row : rows) columns = Math.max(columns, row.size());
        float[] widths = new float[columns];
        for (ArrayList<Actor> row : rows)
            for (int i = 0; i < row.size(); i++) widths[i] = Math.max(widths[i], row.get(i).getWidth());
        return widths;
    }

    private static float rowHeight(ArrayList<Actor> row) {
        float height = 0;
        for (Actor actor : row) height = Math.max(height, actor.getHeight());
        return height;
    }

    float prefWidth() {
        float width = 0;
        for (float column : columnWidths()) width += column;
        return width;
    }

    float prefHeight() {
        float height = 0;
        for (ArrayList<Actor> row : rows) height += rowHeight(row);
        return height;
    }

    private void layout() {
        float[] widths = columnWidths();
        float left = alignLeft ? 0 : (getWidth() - prefWidth()) / 2;
        float top = getHeight() - (getHeight() - prefHeight()) / 2;
        for (ArrayList<Actor> row : rows) {
            float rowHeight = rowHeight(row), cellX = left;
            for (int i = 0; i < row.size(); i++) {
                Actor actor = row.get(i);
                actor.a(cellX + (widths[i] - actor.getWidth()) / 2, top - rowHeight + (rowHeight - actor.getHeight()) / 2);
                cellX += widths[i];
            }
            top -= rowHeight;
        }
    }
}
