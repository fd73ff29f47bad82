// Stand-in for PictureSelector v2's PictureSelector: create(...).openGallery(...)...forResult(code)
// opens the platform's content chooser; obtainMultipleResult reads the answer back as LocalMedia, each
// chosen item copied to a real file in the app cache; openExternalPreview shows images full-screen.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The options of the last forResult, used to shape the answer. */
    static PictureSelectionModel pending;
    private static Context appContext;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        if (activity != null) appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** chooseMode: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /**
     * The theme id is ignored in this stub.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the media full-screen from the given position; a tap closes it. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        // The preview is a full-screen Dialog holding a ViewPager, unlike PictureSelector, which
        // starts its own preview activity. A null or empty list shows nothing.
        if (activity == null || medias == null || medias.isEmpty()) return;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LocalMedia media = medias.get(index);
                String path = media.isCompressed() || media.getPath() == null ? media.getCompressPath() : media.getPath();
                PictureSelectionConfig.imageEngine.loadImage(container.getContext(), path, image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, medias.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    /**
     * Reads a chooser answer: a list put under PictureConfig.EXTRA_RESULT_SELECTION is returned as it
     * is; otherwise each Uri of the Intent's ClipData and getData() (file:// or content://) is copied
     * into the app cache and described as a LocalMedia (path; compressed with compressPath = path when
     * compress was asked; pictureType = MIME type).
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Serializable given = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (given instanceof List) return (List<LocalMedia>) given;
        PictureSelectionModel model = pending;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        }
        if (data.getData() != null && !uris.contains(data.getData())) uris.add(data.getData());
        boolean multiple = model == null || model.selectionMode == PictureConfig.MULTIPLE;
        int max = model == null ? Integer.MAX_VALUE : (multiple ? model.maxSelectNum : 1);
        if (model != null && multiple) result.addAll(model.selectionMedia);
        for (Uri uri : uris) {
            if (result.size() >= max) break;
            LocalMedia media = toMedia(uri, model);
            if (media != null) result.add(media);
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, PictureSelectionModel model) {
        Context context = appContext;
        String mime = null;
        if ("content".equals(uri.getScheme()) && context != null) mime = context.getContentResolver().getType(uri);
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        ext = ext == null || ext.isEmpty() ? null : ext.toLowerCase();
        if (mime == null && ext != null) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (mime == null) {
                mime = ext.matches("mp4|3gp|mov|avi|mkv|webm") ? "video/" + ext : "image/" + (ext.equals("jpg") ? "jpeg" : ext);
            }
        }
        if (mime == null) mime = model != null && model.chooseMode == 2 ? "video/mp4" : "image/jpeg";
        if (ext == null) ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (ext == null) ext = mime.startsWith("video") ? "mp4" : "jpg";
        String path = uri.getPath();
        if (context != null) {
            File dir = PictureFileUtils.getCacheDir(context);
            dir.mkdirs();
            File copy = new File(dir, (mime.startsWith("video") ? "video_" : "image_") + System.nanoTime() + "." + ext);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                        : context.getContentResolver().openInputStream(uri);
                out = new FileOutputStream(copy);
                byte[] buffer = new byte[8192];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                path = copy.getAbsolutePath();
            } catch (Exception e) {
                copy.delete();
                if (!"file".equals(uri.getScheme())) return null;
            } finally {
                close(in);
                close(out);
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(mime);
        // Nothing is compressed in this stub: compressPath is the cache copy itself, whereas
        // PictureSelector writes a separate compressed file.
        if (model == null || model.compress) {
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        return media;
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (Exception ignored) {
            // nothing to do
        }
    }
}
