// Stand-in for the Aliyun player-view module's AliyunScreenMode: the screen mode a player view records.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small,
    Full,
    Portrait
}
