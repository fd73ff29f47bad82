/*
 * Holds an upload answer's list of stored files, each a FileBean with its path; the list stays
 * null when the answer lacks it.
 */
package com.ixrizo.community.common.net.file.bean.net;

import java.util.List;

/**
 * Result of upload/files: the stored files.
 */
public class FileUploadResponse {
    private List<FileBean> files;

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }
}
