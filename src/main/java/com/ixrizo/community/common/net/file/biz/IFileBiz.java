/*
 * Declares the upload entry points: one takes a single local path and one takes a list of paths,
 * each tagged with a module name and reporting to a listener.
 */
package com.ixrizo.community.common.net.file.biz;

import android.content.Context;

import com.ixrizo.community.common.net.file.biz.impl.FileBizImpl;
import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;

import java.util.List;

public interface IFileBiz extends IBaseBiz {
    public void upload(Context mContext, String localPath, String module, FileBizImpl.NormalListener listener);

    public void uploadList(Context mContext, List<String> localPaths, String module, FileBizImpl.NormalListener listener);
}
