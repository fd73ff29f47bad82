// Stand-in for Tencent X5's ValueCallback: a one-value callback (file chooser results).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
