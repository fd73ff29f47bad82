/*
 * Models one file upload. It pairs a local source with a module name, gets a random 32-character
 * hex task id when constructed, and carries the status, progress counts, resulting server file and
 * an opaque holder. Upload code drives it by setting the status and calling the notify methods,
 * which pass each event to every registered listener in insertion order. Equality and hashing use
 * only the task id, so two tasks for the same local file stay distinct.
 */
package com.ixrizo.community.common.net.file.bean.local;

import com.ixrizo.community.common.net.file.FileConfig;
import com.ixrizo.community.common.net.file.bean.net.FileBean;
import com.ixrizo.community.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * @ClassName FileUploadTask
 * @Description 文件上传任务类
 * {@link BaseUploadLocalBean}
 * {@link FileBean}
 */
public class FileUploadTask extends BaseModel {
    private BaseUploadLocalBean localBean;
    /**
     * Listeners receive every notify call; getListeners returns this same list, and a listener
     * added twice is called twice.
     */
    private List<FileTaskListener> listeners = new ArrayList<>();
    private String taskId;
    private String module;
    // 上传进度记录
    private long finishedLen;
    private long totalLen;
    private FileBean netFile;
    /**
     * Starts as WAITING; the notify methods never change it, so callers set the status before
     * notifying.
     */
    private FileConfig.STATUS_UPLOAD uploadStatus;
    private Object holder;

    public FileUploadTask(BaseUploadLocalBean localBean, String module) {
        this.localBean = localBean;
        this.module = module;
        this.uploadStatus = FileConfig.STATUS_UPLOAD.WAITING;
        UUID uuid = UUID.randomUUID();
        // A random UUID string with its four dashes removed leaves 32 hex characters, and that id
        // is the identity used by equals and hashCode.
        taskId = uuid.toString().replace("-", "");
    }

    public String getTaskId() {
        return taskId;
    }

    public BaseUploadLocalBean getLocalBean() {
        return localBean;
    }

    public void setLocalBean(BaseUploadLocalBean localBean) {
        this.localBean = localBean;
    }

    public void addListener(FileTaskListener listener) {
        listeners.add(listener);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public FileBean getNetFile() {
        return netFile;
    }

    public void setNetFile(FileBean netFile) {
        this.netFile = netFile;
    }

    public long getFinishedLen() {
        return finishedLen;
    }

    public long getTotalLen() {
        return totalLen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FileUploadTask that = (FileUploadTask) o;

        // Compares the task id only; status, local bean and progress are ignored, so list removal
        // matches a task by its id.
        return taskId != null ? taskId.equals(that.taskId) : that.taskId == null;

    }

    @Override
    public int hashCode() {
        return taskId != null ? taskId.hashCode() : 0;
    }

    public Object getHolder() {
        return holder;
    }

    public void setHolder(Object holder) {
        this.holder = holder;
    }

    public List<FileTaskListener> getListeners() {
        return listeners;
    }

    /**
     * 任务成功后回调
     */
    public void notifyFinished(List<FileBean> fileBeanList) {
        if (listeners.isEmpty()) {
            return;
        }

        for (FileTaskListener listener : listeners) {
            listener.finished(this, fileBeanList);
        }
    }

    public void notifyErr(FileConfig.UPLOAD_ERR err) {
        if (listeners.isEmpty()) {
            return;
        }

        for (FileTaskListener listener : listeners) {
            listener.error(this, err);
        }
    }

    public void notifyProgress(long hasRead, long totalLen) {
        if (listeners.isEmpty()) {
            return;
        }

        // The counts are stored only when at least one listener is registered, because the early
        // return above skips these assignments.
        this.finishedLen = hasRead;
        this.totalLen = totalLen;
        for (FileTaskListener listener : listeners) {
            listener.progress(this);
        }

    }

    public void notifyStart(FileUploadTask task) {
        if (listeners.isEmpty()) {
            return;
        }

        for (FileTaskListener listener : listeners) {
            listener.start(this);
        }
    }

    public void notifyWaiting(FileUploadTask task) {
        if (listeners.isEmpty()) {
            return;
        }

        for (FileTaskListener listener : listeners) {
            listener.wait(this);
        }
    }

    public FileConfig.STATUS_UPLOAD getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(FileConfig.STATUS_UPLOAD uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
