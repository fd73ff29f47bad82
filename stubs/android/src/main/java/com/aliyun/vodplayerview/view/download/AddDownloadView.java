// Stand-in for the Aliyun player-view module's AddDownloadView: only its click-listener type (downloads are not offered).
package com.aliyun.vodplayerview.view.download;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;

public class AddDownloadView {

    public interface OnViewClickListener {
        void onCancel();

        void onDownload(AliyunDownloadMediaInfo info);
    }
}
