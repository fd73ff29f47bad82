/*
 * Callbacks through which an upload task reports each stage of its life, ending either in an
 * UPLOAD_ERR code or in the list of uploaded FileBean results.
 */
package com.ixrizo.community.common.net.file.listener;

import com.ixrizo.community.common.net.file.FileConfig;
import com.ixrizo.community.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.community.common.net.file.bean.net.FileBean;

import java.util.List;

public interface FileTaskListener {

    void wait(FileUploadTask task);

    void start(FileUploadTask task);

    void progress(FileUploadTask task);

    void error(FileUploadTask task, FileConfig.UPLOAD_ERR errCode);

    void finished(FileUploadTask task, List<FileBean> fileIds);

}
