/*
 * Runs one FileUploadTask as a Callable. call checks that the task has a local path, then builds a
 * multipart body from the file and a module field, marks the task as processing and enqueues the
 * request asynchronously. Results arrive later in the callback, which updates the task status,
 * notifies its listeners and clears the local compressed image in every outcome. cancelRequest
 * stops the enqueued call if it is still live.
 */
package com.ixrizo.community.common.net.file.biz;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.bean.BaseJsonRequestModel;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.callback.BeanCallBack;
import com.ixrizo.community.common.net.file.FileConfig;
import com.ixrizo.community.common.net.file.FileService;
import com.ixrizo.community.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.community.common.net.file.bean.net.FileUploadResponse;
import com.ixrizo.community.common.net.file.bean.net.UploadFileRequestBody;
import com.ixrizo.community.common.net.file.util.UploadUtils;
import com.ixrizo.community.common.net.manager.NologHttpManager;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @ClassName UploadTaskRunnable
 * {@link FileUploadTask}
 */
public class UploadTaskRunnable implements Callable<FileUploadTask>, FileConfig, IBaseBiz {
    private FileUploadTask task;
    private Call<BaseResponseModel<FileUploadResponse>> fileCall;
    /**
     * Time of the last progress event that was passed on; it starts at zero, so the first progress
     * callback is always passed on.
     */
    private long lastCallBackTime;
    private String localPath;

    public UploadTaskRunnable(FileUploadTask task) {
        this.task = task;
    }

    @Override
    public FileUploadTask call() throws Exception {
        // A null task, a missing local bean or an empty path ends the task with an EMPTY_TASK
        // error, which is reported only when the task exists and has listeners.
        if (task == null || task.getLocalBean() == null || StringUtil.isEmpty(task.getLocalBean().getLocalPath())) {
            if (task != null && !CollectionUtil.isEmpty(task.getListeners())) {
                task.notifyErr(UPLOAD_ERR.EMPTY_TASK);
            }
        } else {
            localPath = task.getLocalBean().getLocalPath();
            doUpLoad();
        }

        // Returned as soon as the request is queued, so the status may still be PROCESSING when
        // the caller receives it.
        return task;

    }

    private void doUpLoad() {
        if (StringUtil.isEmpty(localPath)) {
            return;
        }
        BaseJsonRequestModel requestModel = new LeKaRequestModel();
        requestModel.put("module", task.getModule());
        Map<String, String> requestMap = requestModel.getFinalRequestMap();

        MultipartBody multipartBody = UploadUtils.filesToMultipartBody(requestMap, new File(localPath), new UploadFileRequestBody.UploadProgressListener() {
            @Override
            public void onProgress(long hasWrittenLen, long totalLen) {
                // Progress is throttled: events that arrive within PERID_CALLBACK_UPLOAD_PROGRESS
                // milliseconds of the last one passed on are dropped, so some intermediate counts
                // are never reported.
                if (System.currentTimeMillis() - lastCallBackTime > PERID_CALLBACK_UPLOAD_PROGRESS) {
                    task.notifyProgress(hasWrittenLen, totalLen);
                    lastCallBackTime = System.currentTimeMillis();
                }
            }
        });

        fileCall = NologHttpManager.getInstance().req(FileService.class).uploadFileWithRequestBody(multipartBody);
        // The clone is the call that gets enqueued, and it is the one cancelRequest later cancels.
        fileCall = fileCall.clone();
        // The status is set before notifyStart, so listeners already see PROCESSING.
        task.setUploadStatus(STATUS_UPLOAD.PROCESSING);
        task.notifyStart(task);
        fileCall.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(null) {
            @Override
            public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                if (response.body().result != null && !CollectionUtil.isEmpty(response.body().result.getFiles())) {
                    // Only the first returned file is stored on the task, while the finished
                    // listeners get the whole list, or null when the body has no result.
                    task.setNetFile(response.body().result.getFiles().get(0));
                }
                task.setUploadStatus(STATUS_UPLOAD.SUCCESS);
                task.notifyFinished(response.body().result != null ? response.body().result.getFiles() : null);
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onFail(String status, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onNetError() {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.NET_ERR);
                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onSysError(int resultCode, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);
                FileUtil.clearLocalCompressImg(localPath);
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Before doUpLoad runs, fileCall is null and this does nothing; a call that is already
        // cancelled is left alone.
        if (fileCall != null && !fileCall.isCanceled()) {
            fileCall.cancel();
        }
    }
}
