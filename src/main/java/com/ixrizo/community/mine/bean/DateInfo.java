/*
 * Represents one calendar cell with year, month, day and two flags. The boolean constructor leaves
 * year, month and day at 0, which marks a cell with no date, while the three-int constructor
 * leaves both flags false.
 */
package com.ixrizo.community.mine.bean;

import java.io.Serializable;

/**
 * A cell of the sign-in calendar; an empty cell has year 0.
 */
public class DateInfo implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean today;
    /**
     * select is changed only through setSelect; neither constructor sets it.
     */
    private boolean select;

    /**
     * Used for blank cells: only the today flag is given, and select starts false.
     */
    public DateInfo(boolean today) {
        this.today = today;
    }

    /**
     * No range check: month and day are stored as passed, whatever numbering the caller uses.
     */
    public DateInfo(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
