package com.jalsarex.rootlibs.bean;

/**
 * An item that CommListPopupWindow can show and match by its text.
 */
public interface BaseSiftTxt {
    String getSift();
}
