/*
 * Uploads local files to the server in one multipart request tagged with a module name. uploadList
 * splits the paths into images and other files, calls onLoadStart, then on a new thread compresses
 * the images with PictureUtil, appends the compressed paths to the other paths and sends them all
 * through FileService. The outcome goes to a NormalListener together with the module. The last
 * enqueued call is kept in normalCall so cancelRequest can stop it.
 */
package com.ixrizo.community.common.net.file.biz.impl;

import android.content.Context;

import com.ixrizo.community.common.bean.LeKaRequestModel;
import com.ixrizo.community.common.net.bean.BaseJsonRequestModel;
import com.ixrizo.community.common.net.bean.BaseResponseModel;
import com.ixrizo.community.common.net.callback.BeanCallBack;
import com.ixrizo.community.common.net.file.FileService;
import com.ixrizo.community.common.net.file.bean.net.FileBean;
import com.ixrizo.community.common.net.file.bean.net.FileUploadResponse;
import com.ixrizo.community.common.net.file.biz.IFileBiz;
import com.ixrizo.community.common.net.file.util.UploadUtils;
import com.ixrizo.community.common.net.manager.NologHttpManager;
import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.PictureUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class FileBizImpl implements IFileBiz {

    private String moduel;
    private Call<BaseResponseModel<FileUploadResponse>> normalCall = null;

    /**
     * Upload outcomes are forwarded here with the module given to uploadList, so one listener can
     * tell apart uploads made for several modules.
     */
    public interface NormalListener extends IBaseListener {
        void onUploadNetErr(String module);

        void onUploadSysErr(int sysCode, String errorMsg, String module);

        void onUploadFail(String errCode, String errMsg, String module);

        void onUploadSuc(FileUploadResponse fileUploadResponse, String module);
    }

    private MutiTotalListener mutiListener;

    private List<FileBean> finishedFiles = new ArrayList<>();

    public interface MutiTotalListener {
        void onUploadAll();
    }

    @Override
    public void upload(Context context, String file, String module, NormalListener listener) {
        // A null or empty path does nothing at all, and no listener callback fires.
        if (!StringUtil.isEmpty(file)) {
            uploadList(context, new ArrayList<String>() {
                {
                    add(file);
                }
            }, module, listener);
        }
    }

    @Override
    public void uploadList(Context context, List<String> files, String module, NormalListener listener) {
        // A missing module or an empty list returns before onLoadStart, so the listener hears
        // nothing.
        if (StringUtil.isEmpty(module) || CollectionUtil.isEmpty(files)) {
            return;
        }
        final List<String> images = new ArrayList<>();
        final List<String> others = new ArrayList<>();
        final List<String> compressPaths = new ArrayList<>();
        for (String path : files) {
            if (!StringUtil.isEmpty(path) && path.endsWith(".png") || path.endsWith(".jpg")) {
                images.add(path);
            } else {
                others.add(path);
            }
        }
        // Runs on the caller's thread, before the compression thread is started.
        listener.onLoadStart();
        StartUploadListener uploadListener = new StartUploadListener() {
            @Override
            public void startUpload(List<String> paths) {
                // The request model supplies the form fields, module among them, that UploadUtils
                // places beside the files in the multipart body.
                BaseJsonRequestModel requestModel = new LeKaRequestModel();
                requestModel.put("module", module);
                List<File> uploadFiles = new ArrayList<>();
                for (String file : others) {
                    uploadFiles.add(new File(file));
                }
                Map<String, String> requestMap = requestModel.getFinalRequestMap();
                MultipartBody multipartBody = UploadUtils.filesToMultipartBody(requestMap, uploadFiles);
                Call<BaseResponseModel<FileUploadResponse>> call = NologHttpManager.getInstance().req(FileService.class).uploadFileWithRequestBody(multipartBody);
                // The clone, not call itself, is both stored and enqueued, so cancelRequest
                // cancels the request that is actually in flight.
                normalCall = call.clone();
                normalCall.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(listener) {
                    @Override
                    public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                        listener.onUploadSuc(response.body().result, module);
                        // Each outcome handler passes others, which by now also holds the
                        // compressed copies, so temporary images are cleared after success and
                        // failure alike.
                        FileUtil.clearLocalCompressImgs(others);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        listener.onUploadFail(errCode, errMsg, module);
                        FileUtil.clearLocalCompressImgs(others);
                    }

                    @Override
                    public void onNetError() {
                        listener.onUploadNetErr(module);
                        FileUtil.clearLocalCompressImgs(others);
                    }

                    @Override
                    public void onSysError(int errCode, String err) {
                        listener.onUploadSysErr(errCode, err, module);
                        FileUtil.clearLocalCompressImgs(others);
                    }
                });
            }
        };
        //开始异步压缩
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // If compression gives null or an empty list, only the non-image paths are
                // uploaded.
                List<String> pas = PictureUtil.getSmallPhotoItemList(images);
                if (pas != null && !pas.isEmpty()) {
                    compressPaths.addAll(pas);
                    others.addAll(compressPaths);
                }
                uploadListener.startUpload(others);
            }
        });
        thread.start();
    }

    /**
     * 开始上传
     */
    public interface StartUploadListener {

        /**
         * Called from the compression thread once the list of paths to send is final.
         */
        void startUpload(List<String> files);
    }

    @Override
    public void cancelRequest() {
        // Until the worker thread has enqueued its call, normalCall is null or still holds the
        // previous upload's call.
        if (normalCall != null && !normalCall.isCanceled()) {
            normalCall.cancel();
        }
    }
}
