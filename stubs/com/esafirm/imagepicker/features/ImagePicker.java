// A small working replacement of the esafirm image picker for this app: a builder that opens the
// platform's document picker (ACTION_OPEN_DOCUMENT) for images from a fragment or an activity, and
// reads the picked images back from the result. Folder mode, toolbar colours, camera and theme
// belong to the library's own gallery screen, which the platform picker replaces; they are kept
// but change nothing.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final int RC_IMAGE_PICKER = 553;

    private final Fragment mFragment;
    private final Activity mActivity;
    private ReturnMode mReturnMode = ReturnMode.NONE;
    private boolean mFolderMode;
    private String mFolderTitle;
    private String mImageTitle;
    private int mArrowColor = -1;
    private boolean mIncludeVideo;
    private int mLimit = Integer.MAX_VALUE;
    private boolean mShowCamera = true;
    private String mImageDirectory;
    private int mTheme;
    private boolean mLog;

    private ImagePicker(Fragment fragment, Activity activity) {
        mFragment = fragment;
        mActivity = activity;
    }

    public static ImagePicker create(Fragment fragment) { return new ImagePicker(fragment, null); }

    public static ImagePicker create(Activity activity) { return new ImagePicker(null, activity); }

    public ImagePicker returnMode(ReturnMode mode) { mReturnMode = mode; return this; }

    public ImagePicker folderMode(boolean folderMode) { mFolderMode = folderMode; return this; }

    public ImagePicker toolbarFolderTitle(String title) { mFolderTitle = title; return this; }

    /** Also the title the platform picker shows. */
    public ImagePicker toolbarImageTitle(String title) { mImageTitle = title; return this; }

    public ImagePicker toolbarArrowColor(int color) { mArrowColor = color; return this; }

    public ImagePicker includeVideo(boolean include) { mIncludeVideo = include; return this; }

    public ImagePicker single() { mLimit = 1; return this; }

    public ImagePicker multi() { mLimit = Integer.MAX_VALUE; return this; }

    /** More than one lets the user pick several. */
    public ImagePicker limit(int count) { mLimit = count; return this; }

    public ImagePicker showCamera(boolean show) { mShowCamera = show; return this; }

    public ImagePicker imageDirectory(String directory) { mImageDirectory = directory; return this; }

    public ImagePicker theme(int theme) { mTheme = theme; return this; }

    public ImagePicker enableLog(boolean enable) { mLog = enable; return this; }

    public Intent getIntent() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mIncludeVideo) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mLimit > 1);
        if (mImageTitle != null) intent.putExtra(Intent.EXTRA_TITLE, mImageTitle);
        return intent;
    }

    /** Opens the picker; the result comes to onActivityResult with RC_IMAGE_PICKER. */
    public void start() {
        if (mFragment != null) {
            mFragment.startActivityForResult(getIntent(), RC_IMAGE_PICKER);
        } else {
            mActivity.startActivityForResult(getIntent(), RC_IMAGE_PICKER);
        }
    }

    /** True for an OK result of this picker that carries data. */
    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** The picked images, in the order picked; empty when there are none. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) return images;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) images.add(new Image(i, null, uri));
            }
        } else if (data.getData() != null) {
            images.add(new Image(0, null, data.getData()));
        }
        return images;
    }

    public static Image getFirstImageOrNull(Intent data) {
        List<Image> images = getImages(data);
        return images.isEmpty() ? null : images.get(0);
    }

}
