package com.jalsarex.rootlibs.bean;

/**
 * One row of CommListPopupWindow: its text and whether it is selected.
 */
public class CommListPopBean extends BaseModel {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
