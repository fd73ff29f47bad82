// Stand-in for the Hyphenate (Easemob) IM SDK's EMMessageListener: no IM server here, so no message ever arrives (type only).
package com.hyphenate;

public interface EMMessageListener {
}
