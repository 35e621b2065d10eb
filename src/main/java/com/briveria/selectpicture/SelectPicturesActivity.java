/*
 * Gets an image from the gallery or the camera, optionally crops it, and passes a status string
 * and a path to PicturePicker.a.a before closing. onCreate fixes the camera file path and asks for
 * storage and camera permissions. On a grant, launchPictureSource starts the gallery or camera.
 * onActivityResult either reports that image directly or sends it to the crop screen, then reports
 * the crop output when that screen returns. imagePath and photoPath are shared between these steps
 * and kept across recreation through the saved state, so a result that arrives after the activity
 * is rebuilt finds the same paths.
 */
package com.briveria.selectpicture;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.PermissionHelper;
import androidx.PicturePicker;

import java.io.File;
import java.util.Objects;

/**
 * 用于从相册选择图片或者拍照获取图片并裁剪
 */
public class SelectPicturesActivity extends AppCompatActivity {

    /**
     * Crop output path, set just before the crop screen starts and reported when its result
     * (request 2) arrives.
     */
    public String imagePath;
    /**
     * Camera output path in the external cache dir. It is the EXTRA_OUTPUT given to the camera,
     * and also the source used for cropping or reporting a camera result.
     */
    public String photoPath;

    /**
     * 获取对应权限
     */
    public final void requestStoragePermissions() {
        PermissionHelper.b(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA},
                new PermissionHelper.a_2() {
                    @Override
                    public void a(boolean result) {
                        // A denial reports "error" with a null path and closes without launching
                        // anything.
                        if (result) {
                            proceedAfterPermission(SelectPicturesActivity.this);
                        } else {
                            PicturePicker.a.a("error", null);
                            finish();
                        }
                    }
                });
    }

    public static void proceedAfterPermission(SelectPicturesActivity activity) {
        activity.launchPictureSource();
    }

    /**
     * 调用对应相册或相机
     */
    public final void launchPictureSource() {
        // PicturePicker.j equal to PicturePicker.b opens the gallery (request 0), and equal to PicturePicker.c opens the camera
        // (request 1). Any other value launches nothing and the activity stays open.
        if (PicturePicker.j == PicturePicker.b) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 0);
        } else if (PicturePicker.j == PicturePicker.c) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fileUri = FileProvider.getUriForFile(this, PicturePicker.i, new File(photoPath));
            } else {
                fileUri = Uri.fromFile(new File(photoPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any of the three screens, the crop screen included, reports "cancel" with
        // an empty string rather than null.
        if (resultCode == RESULT_CANCELED) {
            PicturePicker.a.a("cancel", "");
            finish();
        } else {
            if (requestCode == 0 || requestCode == 1) {
                // When PicturePicker.d is set, both gallery and camera results go through the crop screen
                // (request 2). It writes to a new file named after the current time, e.g.
                // IMAGE_<millis>.jpg.
                if (PicturePicker.d) {
                    // 剪裁图片
                    String imageFileName = "IMAGE_" + System.currentTimeMillis() + ".jpg";
                    Uri finalImageUri;
                    // From API 30 the crop output is a new MediaStore row under Pictures.
                    // imagePath is first built by hand, and that value is kept if the DATA query
                    // finds no row.
                    if (Build.VERSION.SDK_INT >= 30) {
                        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        imagePath = file.getPath() + File.separator + imageFileName;
                        ContentValues values = new ContentValues();
                        // _data may not be set from API 30: the provider picks the file from these two and
                        // imagePath is read back from it.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName);
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                        finalImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        try (Cursor cursor = getContentResolver().query(finalImageUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) imagePath = cursor.getString(0);
                        }
                    } else {
                        // Before API 30 the crop writes to a file uri in the external cache dir,
                        // next to photoPath.
                        File file = getExternalCacheDir();
                        imagePath = file.getPath() + File.separator + imageFileName;
                        finalImageUri = Uri.fromFile(new File(imagePath));
                    }
                    Uri uri;
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    // A camera result is read from photoPath, which the camera wrote through
                    // EXTRA_OUTPUT. A gallery result carries its image in data.getData(), and
                    // without one the method returns here.
                    if (requestCode == 1) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uri = FileProvider.getUriForFile(this, PicturePicker.i, new File(photoPath));
                        } else {
                            uri = Uri.fromFile(new File(photoPath));
                        }
                    } else {
                        if (data != null) {
                            if (data.getData() != null) {
                                uri = data.getData();
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra("crop", "true");
                    // Aspect ratio and output size are sent only when both numbers of the pair are
                    // positive. For example, e=1 and f=1 ask for a square, while 0 in either
                    // leaves that pair out.
                    if (PicturePicker.e > 0 && PicturePicker.f > 0) {
                        intent.putExtra("aspectX", PicturePicker.e);
                        intent.putExtra("aspectY", PicturePicker.f);
                    }
                    if (PicturePicker.g > 0 && PicturePicker.h > 0) {
                        intent.putExtra("outputX", PicturePicker.g);
                        intent.putExtra("outputY", PicturePicker.h);
                    }
                    intent.putExtra("scale", true);
                    // With return-data false the crop screen writes to EXTRA_OUTPUT
                    // (finalImageUri) instead of returning a bitmap, which is why request 2
                    // reports imagePath.
                    intent.putExtra("return-data", false);
                    intent.putExtra("scaleUpIfNeeded", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, finalImageUri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", false);
                    startActivityForResult(intent, 2);
                } else {
                    Uri fileUri;
                    // Unlike the crop branch, no read grant is added, because fileUri is not put
                    // into an intent here.
                    if (requestCode == 1) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            fileUri = FileProvider.getUriForFile(this, PicturePicker.i, new File(photoPath));
                        } else {
                            fileUri = Uri.fromFile(new File(photoPath));
                        }
                    } else {
                        if (data != null) {
                            if (data.getData() != null) {
                                fileUri = data.getData();
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    // Without cropping, the camera file or picked uri is reported through
                    // PicturePicker.c(this, uri) without being copied.
                    PicturePicker.a.a("success", PicturePicker.c(this, fileUri));
                    finish();
                }
            } else if (requestCode == 2) {
                PicturePicker.a.a("success", imagePath);
                finish();
            } else {
                PicturePicker.a.a("error", null);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance only takes back its paths and skips the permission request, so the
        // pending result is matched with the paths used to launch it.
        if (savedInstanceState != null) {
            this.imagePath = savedInstanceState.getString("imagePath");
            this.photoPath = savedInstanceState.getString("photoPath");
            return;
        }
        // requireNonNull throws if no external cache dir is available. The millisecond timestamp
        // gives each run its own camera file, e.g. PHOTO_<millis>.jpg.
        this.photoPath = Objects.requireNonNull(getExternalCacheDir()).getPath() + File.separator + "PHOTO_" + System.currentTimeMillis() + ".jpg";
        requestStoragePermissions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both paths are saved for the restore in onCreate; imagePath is still null here if no
        // crop has started.
        outState.putString("imagePath", imagePath);
        outState.putString("photoPath", photoPath);
    }
}
