/*
 * Coordinates file uploads, either by delegating to a single-thread file service or by running one
 * task per local file on a fixed-size thread pool. Batch progress lives in a ThreadTaskStackBean
 * record, looked up by a string taken from the current stack trace. Each task's runnable and
 * Future sit in maps keyed by task id. A batch call writes task ids onto the local beans, and
 * later calls match beans to tasks by those ids to find failed files, collect server paths, or
 * cancel and remove work. Each finishing task reports back through an internal listener that
 * decides when the whole batch is done.
 */
package com.ixrizo.community.common.net.file;

import android.content.Context;
import android.text.TextUtils;

import com.ixrizo.community.common.net.file.bean.local.BaseUploadLocalBean;
import com.ixrizo.community.common.net.file.bean.local.FileUploadTask;
import com.ixrizo.community.common.net.file.bean.local.ThreadTaskStackBean;
import com.ixrizo.community.common.net.file.bean.net.FileBean;
import com.ixrizo.community.common.net.file.biz.IFileBiz;
import com.ixrizo.community.common.net.file.biz.UploadTaskRunnable;
import com.ixrizo.community.common.net.file.biz.impl.FileBizImpl;
import com.ixrizo.community.common.net.file.listener.FileTaskListener;
import com.jalsarex.rootlibs.config.ApplicationConfig;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 多文件上传任务处理管理器
 */
public class UploadManager {

    private static UploadManager manager;
    /**
     * 并发上传线程数
     */
    private static int defaultPoolSize = ApplicationConfig.MAX_UPLOAD_DEFAULT;
    /**
     * method内部条件的隔离
     * key(调用者的类名)   value(该调用者的任务记录)
     * <p>
     * 用于不同调用者待上传文件的隔离
     */
    private Map<String, ThreadTaskStackBean> threadTaskMap = new HashMap<>();

    //内部收集栈
    Map<String, Future<FileUploadTask>> inPoolTaskMaps = new HashMap<>();
    /**
     * Both maps are keyed by task id and shared by all records, not split per key. cancelTask
     * removes entries from both.
     */
    Map<String, UploadTaskRunnable> runnableMaps = new HashMap<>();

    //上传线程池
    ExecutorService uploadPool = Executors.newFixedThreadPool(defaultPoolSize);

    /**
     * Backs only the single-thread upload methods.
     */
    IFileBiz fileBiz = new FileBizImpl();

    private UploadManager() {
    }

    /**
     * Besides returning the singleton, every call makes sure a record exists for the current key,
     * so later curr() lookups with that key find one.
     */
    public static UploadManager sharedInstance() {
        if (null == manager) {
            synchronized (UploadManager.class) {
                if (null == manager) {
                    manager = new UploadManager();
                }
            }
        }
        manager.initCurr();
        return manager;
    }

    //////////////////单线程上传//////////////////

    public void uploadSingleThread(Context context, String localFile, String module, FileBizImpl.NormalListener listener) {
        // Runs one file through the single-thread service; no task records or pool entries are
        // touched.
        fileBiz.upload(context, localFile, module, listener);
    }

    public void uploadListSingleThread(Context context, List<String> localFiles, String module, FileBizImpl.NormalListener listener) {
        fileBiz.uploadList(context, localFiles, module, listener);
    }

    ///////////////////多线程上传//////////////////

    /**
     * 传入需要上传的本地文件列表集合，为每个本地路径产生一个上传任务
     * 由于本地文件和uploadTask是一对一的，所以直接在集合内添加任务ID，方便外层在分别文件上传的监听回调做处理；
     * <p>
     * 那么就不能再抛出新的上传任务的集合list2了，因为已经直接复制在list1上了
     *
     * @return 返回原集合列表
     */
    List<? extends BaseUploadLocalBean> uploadListMutiThread(List<? extends BaseUploadLocalBean> localFiles, String module, FileTaskListener taskListener, FileBizImpl.MutiTotalListener listener) {
        // An empty list is returned as is, with no tasks created.
        if (CollectionUtil.isEmpty(localFiles)) {
            return localFiles;
        }

        List<FileUploadTask> taskList = new ArrayList<>();
        for (BaseUploadLocalBean local : localFiles) {
            FileUploadTask task = new FileUploadTask(local, module);

            // The caller's listener is added first, then an internal one that feeds countProgress
            // on success or failure.
            task.addListener(taskListener);
            task.setUploadStatus(FileConfig.STATUS_UPLOAD.WAITING);

            //单个任务队列中添加 全局解析文件
            task.addListener(new FileTaskListener() {
                @Override
                public void wait(FileUploadTask task) {
                }

                @Override
                public void start(FileUploadTask task) {

                }

                @Override
                public void progress(FileUploadTask task) {

                }

                @Override
                public void finished(FileUploadTask task, List<FileBean> fileBeans) {
                    countProgress(task, true);
                }

                @Override
                public void error(FileUploadTask task, FileConfig.UPLOAD_ERR err) {
                    countProgress(task, false);
                }
            });

            // The runnable is kept so that cancelTask can stop its request later.
            UploadTaskRunnable runnable = new UploadTaskRunnable(task);
            runnableMaps.put(task.getTaskId(), runnable);

            //全局添加到总task列表
            add2Total(task);
            // Each new task clears the done flag. The listeners stored on the record are what
            // uploadErrList reuses.
            setUploadAll(false);
            taskList.add(task);
            curr().setMutiListener(listener);
            curr().setTaskListener(taskListener);

            // Writing the id back onto the bean is what links it to its task for getCurrErrFiles,
            // getNetFilePath and freshUploadTasks.
            local.setTaskId(task.getTaskId());
        }

        // Submission waits until every task of the batch is counted in the total list. Otherwise a
        // fast task could make the finished and error counts equal a partial total and report the
        // batch done too early.
        for (FileUploadTask task : taskList) {
            inPoolTaskMaps.put(task.getTaskId(), uploadPool.submit(runnableMaps.get(task.getTaskId())));
        }

        // The same list comes back, now with a task id on each bean.
        return localFiles;
    }

    /**
     * 正常业务流程，错误文件继续重传
     */
    public void uploadErrList(List<? extends BaseUploadLocalBean> currFiles, String module) {
        // Failed files are submitted again as new tasks, using the listeners saved by the last
        // batch call.
        List<? extends BaseUploadLocalBean> errFiles = getCurrErrFiles(currFiles);
        uploadListMutiThread(errFiles, module, curr().getTaskListener(), curr().getMutiListener());
    }

    public boolean isExistErr(List<? extends BaseUploadLocalBean> tasks) {
        List<? extends BaseUploadLocalBean> results = getCurrErrFiles(tasks);
        return !CollectionUtil.isEmpty(results);
    }

    /**
     * Returns null when either list is empty. Otherwise it returns the beans whose task id matches
     * a failed task, and a bean matching several failed tasks is added once per match.
     */
    private List<BaseUploadLocalBean> getCurrErrFiles(List<? extends BaseUploadLocalBean> currFiles) {
        //直接获取错误文件
        List<BaseUploadLocalBean> errFiles = null;
        if (!CollectionUtil.isEmpty(currFiles)
                && !CollectionUtil.isEmpty(curr().getErrTaskList())) {
            errFiles = new ArrayList<>();

            for (BaseUploadLocalBean photo : currFiles) {
                for (FileUploadTask task : curr().getErrTaskList()) {
                    if (photo.getTaskId().equals(task.getTaskId())) {
                        errFiles.add(photo);
                    }
                }
            }
        }
        return errFiles;
    }

    /**
     * 检查当前Files是否全部上传</br>
     * 并且如果全部正确,返回截止到{currFiles}的netFile列表
     */
    public List<String> getNetFilePath(List<? extends BaseUploadLocalBean> currFiles) {
        // Only successful tasks count; beans still waiting, running or failed are skipped, so the
        // result can be shorter than currFiles. Order follows currFiles. Example: for beans a, b
        // and c where only a and c succeeded, the result holds the paths of a and c.
        List<FileUploadTask> sucFinishTasks = curr().getTasksByStatus(FileConfig.STATUS_UPLOAD.SUCCESS);

        if (CollectionUtil.isEmpty(currFiles)
                || CollectionUtil.isEmpty(sucFinishTasks)) {
            return null;
        }

        List<String> netFiles = new ArrayList<>();
        for (BaseUploadLocalBean photo : currFiles) {
            for (FileUploadTask task : sucFinishTasks) {
                if (TextUtils.equals(task.getTaskId(), photo.getTaskId())) {
                    // A successful task without a net file adds nothing.
                    if (task.getNetFile() != null) {
                        netFiles.add(task.getNetFile().getPath());
                    }
                }
            }
        }
        return netFiles;
    }

    /**
     * 进度管理<br>
     * 任一线程结束的时候，均通知主线程数量是否完成
     * 同步控制唯一的执行路径
     */
    private void countProgress(FileUploadTask task, boolean isSuc) {
        // The lock is the current record, so completions of tasks under the same key are counted
        // one at a time.
        synchronized (curr()) {
            add2Result(task, isSuc);

            ThreadTaskStackBean stack = curr();
            if (stack == null) { //case:外部直接remove了变量保存的记录列表（多线程执行）
                return;
            }

            // The batch is done when finished plus failed equals total. Example: with three tasks,
            // two successes and one failure give 2 + 1 = 3, which fires onUploadAll.
            if (stack.getFinishedTaskList().size() + stack.getErrTaskList().size() == stack.getTotalTaskList().size()) {
                if (stack.getMutiListener() != null) {
                    // The done flag is set only when a batch listener exists.
                    stack.getMutiListener().onUploadAll();
                    //已全部完成
                    setUploadAll(true);
                }
            }
        }
    }

    /////////////////公开方法区//////////////////////

    public FileUploadTask getTaskById(String taskId) {
        return curr().getTaskById(taskId);
    }

    private void add2Total(FileUploadTask task) {
        if (null == task) {
            return;
        }
        curr().addTotal(task);
    }

    private void add2Result(FileUploadTask task, boolean isSuc) {
        if (task == null) {
            return;
        }

        if (isSuc) {
            curr().addSuc(task);
        } else {
            curr().addFail(task);
        }
    }

    private void setUploadAll(boolean isAll) {
        curr().setUploadAll(isAll);
    }

    public boolean isUploadAll() {
        return curr().isUploadAll();
    }

    /**
     * 批量任务列表会做任务的清理<br>
     * 注意,在提交上传的{@link #uploadListMutiThread(List, String, FileTaskListener, FileBizImpl.MutiTotalListener)}时候,会在监听中填充一个内部监听
     * 所以需要直接调用{@link #removeTask(FileUploadTask)},而不是直接清理{curr.finish}
     */
    public void removeTask(FileUploadTask task) {
        // The request and its pool entry are cancelled before the task leaves the record.
        cancelTask(task);
        curr().removeTask(task);
    }

    public void removeAllTask() {
        if (!CollectionUtil.isEmpty(curr().getTotalTaskList())) {
            //前台关闭后，取消所有正在进行的任务,并移除底层runnable避免innerRunnable的回调
            for (FileUploadTask task : curr().getTotalTaskList()) {
                cancelTask(task);
            }
        }
        // The record is cleared only after every task has been cancelled.
        curr().removeAll();
    }


    private void cancelTask(FileUploadTask task) {
        // A task without an id has no map entries to clear.
        if (null == task || StringUtil.isEmpty(task.getTaskId())) {
            return;
        }

        UploadTaskRunnable runnable;
        Future<FileUploadTask> future;
        //1.取消内部线程的回调
        if (null != (runnable = runnableMaps.get(task.getTaskId()))) {
            runnable.cancelRequest();
            runnableMaps.remove(task.getTaskId());
        }

        //2.取消线程池中的任务 true:interrupts
        if (null != (future = inPoolTaskMaps.get(task.getTaskId()))) {
            // Once cancelled, a task still queued in the pool will never start.
            future.cancel(true);
            inPoolTaskMaps.remove(task.getTaskId());
        }
    }

    /**
     * When isViewCurrent is true, deletions are synced. An empty newImgs cancels everything, and
     * when the sizes differ, every old bean whose task id is missing from newImgs loses its task;
     * equal sizes change nothing. Example: old a, b, c and new a, c remove b's task. When
     * isViewCurrent is false, a non-empty newImgs is uploaded as a new batch and returned with
     * task ids set.
     */
    public List<? extends BaseUploadLocalBean> freshUploadTasks(boolean isViewCurrent, List<? extends BaseUploadLocalBean> oldImgs, List<? extends BaseUploadLocalBean> newImgs,
                                                                FileBizImpl.MutiTotalListener listener, FileTaskListener taskListener, String module) {
        if (isViewCurrent) {
            if (CollectionUtil.isEmpty(newImgs)) {
                //如果全部删光了
                removeAllTask();
            } else if (newImgs.size() != oldImgs.size()) {
                //如果删除部分数据   原来集合容量！=新的数据集合   ->代表传进来的数据是新集合,里面已删除了一部分
                for (BaseUploadLocalBean deletItem : oldImgs) {
                    boolean isDelet = true;
                    for (BaseUploadLocalBean oldItem : newImgs) {
                        if (TextUtils.equals(deletItem.getTaskId(), oldItem.getTaskId())) {
                            isDelet = false;
                        }
                    }
                    if (isDelet) {
                        removeTask(getTaskById(deletItem.getTaskId()));
                    }
                }
            }
        } else {
            if (!CollectionUtil.isEmpty(newImgs)) {
                newImgs = uploadListMutiThread(newImgs, module, taskListener, listener);
            }
        }
        return newImgs;
    }

    /*** 引用隔离:这里只对外提供当前调用者的 引用对象*/
    private void initCurr() {
        // A record is created only once per key.
        if (null == curr()) {
            threadTaskMap.put(getCurrCallerName(), new ThreadTaskStackBean());
        }
    }

    private ThreadTaskStackBean curr() {
        return threadTaskMap.get(getCurrCallerName());
    }

    /**
     * The key is the class name at index 2 of the current thread's stack trace, and each distinct
     * key gets its own record in threadTaskMap.
     */
    private String getCurrCallerName() {
        return Thread.currentThread().getStackTrace()[2].getClassName();
    }

}
