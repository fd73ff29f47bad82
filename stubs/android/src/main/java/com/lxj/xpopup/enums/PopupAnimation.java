// Stand-in for XPopup's PopupAnimation (the stand-in plays no animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateAlphaFromBottom, TranslateFromBottom, NoAnimation
}
