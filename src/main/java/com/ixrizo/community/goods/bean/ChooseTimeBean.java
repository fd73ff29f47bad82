/*
 * One selectable slot in the time picker: its start and end as text, plus now, enable and selected
 * flags, which are all false until set. toString joins the two ends for display.
 */
package com.ixrizo.community.goods.bean;

import java.io.Serializable;

/**
 * A time slot of the time picker; its text is "start-end".
 */
public class ChooseTimeBean implements Serializable {
    private String startTime;
    private String endTime;
    /**
     * The three flags are independent; nothing here stops selected from being true on a disabled
     * slot.
     */
    private boolean now;
    private boolean enable;
    private boolean selected;

    @Override
    public String toString() {
        // For example, start 09:00 and end 10:00 give 09:00-10:00, and an unset end shows as null.
        return startTime + "-" + endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isNow() {
        return now;
    }

    public void setNow(boolean now) {
        this.now = now;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
