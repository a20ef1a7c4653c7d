package com.braritro.market.widget.list;

/**
 * A row that an adapter adds beside its data: the data position it belongs at, the layout it
 * inflates (also used as its view type) and what it shows.
 */
public class ViewTypeItem {
    private final int position;
    private final int layoutId;
    private final Object data;

    public ViewTypeItem(int position, int layoutId, Object data) {
        this.position = position;
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Object getData() {
        return data;
    }
}
