// Stand-in for the Aliyun player-view module's AliyunDownloadMediaInfo (downloads are not offered; type only).
package com.aliyun.vodplayerview.utils.download;

public class AliyunDownloadMediaInfo {
}
