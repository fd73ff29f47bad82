/*
 * Groups the tasks of one batch upload: a list of all tasks, plus separate lists for those that
 * succeeded and those that failed, along with a batch listener and a per-task listener. Tasks are
 * appended with addTotal, addSuc and addFail and are never moved between lists here, so callers
 * record each outcome themselves. Lookups by status or id read these lists directly, and the
 * getters hand out the lists themselves rather than copies.
 */
package com.ixrizo.community.common.net.file.bean.local;

import com.ixrizo.community.common.net.file.FileConfig;
import com.ixrizo.community.common.net.file.biz.impl.FileBizImpl;
import com.ixrizo.community.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ThreadTaskStackBean
 * @Description 任务堆栈bean
 * {@see FileUploadTask}
 * {@see FileBizImpl.MutiTotalListener}
 */
public class ThreadTaskStackBean {
    private List<FileUploadTask> totalTaskList = new ArrayList<FileUploadTask>();
    private List<FileUploadTask> finishedTaskList = new ArrayList<FileUploadTask>();
    private List<FileUploadTask> errTaskList = new ArrayList<FileUploadTask>();
    private FileBizImpl.MutiTotalListener mutiListener;
    private FileTaskListener taskListener;
    // 是否上传所有任务
    private boolean isUploadAll = true;

    public List<FileUploadTask> getTotalTaskList() {
        return totalTaskList;
    }

    public void setTotalTaskList(List<FileUploadTask> totalTaskList) {
        this.totalTaskList = totalTaskList;
    }

    public List<FileUploadTask> getFinishedTaskList() {
        return finishedTaskList;
    }

    public void setFinishedTaskList(List<FileUploadTask> finishedTaskList) {
        this.finishedTaskList = finishedTaskList;
    }

    public List<FileUploadTask> getErrTaskList() {
        return errTaskList;
    }

    public void setErrTaskList(List<FileUploadTask> errTaskList) {
        this.errTaskList = errTaskList;
    }

    public FileBizImpl.MutiTotalListener getMutiListener() {
        return mutiListener;
    }

    public void setMutiListener(FileBizImpl.MutiTotalListener mutiListener) {
        this.mutiListener = mutiListener;
    }

    public boolean isUploadAll() {
        return isUploadAll;
    }

    public void setUploadAll(boolean uploadAll) {
        isUploadAll = uploadAll;
    }

    /**
     * 添加成功任务
     */
    public void addSuc(FileUploadTask task) {
        finishedTaskList.add(task);
    }

    /**
     * 添加失败任务
     */
    public void addFail(FileUploadTask task) {
        errTaskList.add(task);
    }

    /**
     * 添加任务
     */
    public void addTotal(FileUploadTask task) {
        totalTaskList.add(task);
    }

    public FileTaskListener getTaskListener() {
        return taskListener;
    }

    public void setTaskListener(FileTaskListener taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * 移除任务
     */
    public void removeTask(FileUploadTask task) {
        if (task == null) {
            return;
        }

        // Removal relies on FileUploadTask.equals, so a task with the same id is removed from each
        // of the three lists, and only its first occurrence in each list goes.
        totalTaskList.remove(task);
        finishedTaskList.remove(task);
        errTaskList.remove(task);
    }

    public void removeAll() {
        totalTaskList.clear();
        finishedTaskList.clear();
        errTaskList.clear();
    }

    /**
     * A null status means all tasks, and SUCCESS and ERROR map to the finished and error lists.
     * Any other status returns null, because waiting or running tasks have no list of their own.
     */
    public List<FileUploadTask> getTasksByStatus(FileConfig.STATUS_UPLOAD status) {
        if (status == null) {
            return totalTaskList;
        }

        if (status == FileConfig.STATUS_UPLOAD.SUCCESS) {
            return finishedTaskList;
        } else if (status == FileConfig.STATUS_UPLOAD.ERROR) {
            return errTaskList;
        }

        return null;
    }

    public FileUploadTask getTaskById(String taskId) {
        // An empty task list or an empty id gives null without searching. Otherwise the first task
        // in insertion order whose id matches is returned; for example, with ids a, b, a the first
        // a wins.
        if (!CollectionUtil.isEmpty(totalTaskList) && !StringUtil.isEmpty(taskId)) {
            for (FileUploadTask task : totalTaskList) {
                if (taskId.equals(task.getTaskId())) {
                    return task;
                }
            }
        }
        return null;
    }

}
