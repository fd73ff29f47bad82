// Stand-in for the Hyphenate (Easemob) IM SDK's EMMessage: no IM server here, so no message exists (type only).
package com.hyphenate.chat;

public class EMMessage {
}
