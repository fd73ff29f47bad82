/*
 * Static helpers for form-data multipart bodies, built from a shared parameter builder and file
 * part. Only the single-file overload wraps its file in UploadFileRequestBody to report write
 * progress; the list overload reports none.
 */
package com.ixrizo.community.common.net.file.util;

import com.ixrizo.community.common.net.file.bean.net.UploadFileRequestBody;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart body of upload/files: one text part per parameter, one "files" part per file.
 */
public class UploadUtils {

    public static MultipartBody filesToMultipartBody(Map<String, String> params, File file,
                                                     UploadFileRequestBody.UploadProgressListener listener) {
        MultipartBody.Builder builder = withParams(params);
        builder.addFormDataPart("files", file.getName(), new UploadFileRequestBody(fileBody(file), listener));
        return builder.build();
    }

    public static MultipartBody filesToMultipartBody(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = withParams(params);
        // Parts keep the list's order under the same field name, and an empty list yields a body
        // with only the parameters.
        for (File file : files) {
            builder.addFormDataPart("files", file.getName(), fileBody(file));
        }
        return builder.build();
    }

    private static MultipartBody.Builder withParams(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // params must not be null, and a null value is sent as an empty text part.
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return builder;
    }

    private static RequestBody fileBody(File file) {
        // The type is guessed from the file extension only: for example, photo.png gives
        // image/png. An unknown extension falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file);
    }
}
