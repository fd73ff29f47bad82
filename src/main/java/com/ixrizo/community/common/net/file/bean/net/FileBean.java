package com.ixrizo.community.common.net.file.bean.net;

/**
 * One uploaded file as the server lists it.
 */
public class FileBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
