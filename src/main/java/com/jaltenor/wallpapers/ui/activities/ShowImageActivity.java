/*
 * Full-screen viewer that pages through one wallpaper category and lets the user download, share
 * or apply the current image. onCreate first looks up the views and reads the category and
 * starting image from the static Data fields set by the list screen. It then builds the ViewPager
 * over that category's drawable ids and finally wires the buttons and banner; each step relies on
 * the ones before it. The pager's current page decides which image every action uses. Each page
 * change tries to show a preloaded interstitial ad from InterstitialAdsSingleton.
 */
package com.jaltenor.wallpapers.ui.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.InterstitialAd;
import com.jaltenor.wallpapers.R;
import com.jaltenor.wallpapers.utils.Data;
import com.jaltenor.wallpapers.utils.InterstitialAdsSingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;

public class ShowImageActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Reused by every download; downloadImage resets it before compressing, so each file holds
     * only the new image.
     */
    ByteArrayOutputStream byteArrayOutputStream;
    File file;
    FileOutputStream fileOutputStream;
    ImageAdapter imageAdapter;
    ImageView imgDialog, share, next, previous;
    ViewPager pager;
    int[] imagesList;
    /**
     * imagePos starts as the tapped grid position and is later overwritten by nextOrPrevious;
     * imageListPos indexes Data.wallpaperList.
     */
    int imagePos, imageListPos;
    String name;

    private int adCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.activity_show_image, null, false);
        drawer.addView(contentView, 0);

        init();
        initListData();
        setupViewpager();
        listeners();
        setupBanner();
        // The listener is added after setupViewpager has moved to the starting page, so opening
        // the viewer does not itself trigger an ad; swipes and button moves do.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showFbInterstitial();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void init() {
        byteArrayOutputStream = new ByteArrayOutputStream();
        imgDialog = findViewById(R.id.setWallpaper);
        share = findViewById(R.id.shareWallpaper);
        next = findViewById(R.id.next);
        previous = findViewById(R.id.previous);
        pager = findViewById(R.id.view_pager);
    }

    private void initListData() {
        name = Data.name;
        imagePos = Data.imagePos;
        imageListPos = Data.listPos;
        // The category index must be a valid row of Data.wallpaperList, or this lookup throws
        // before the pager is built.
        imagesList = Data.wallpaperList[imageListPos];
    }

    private void listeners() {
        imgDialog.setOnClickListener(this);
        share.setOnClickListener(this);
        next.setOnClickListener(this);
        previous.setOnClickListener(this);
    }

    private void setupBanner() {
        LinearLayout adContainer = findViewById(R.id.ad_container);
        showFacebookBanner(adContainer);
    }

    private void setupViewpager() {
        imageAdapter = new ImageAdapter(imagesList, this);
        pager.setAdapter(imageAdapter);
        // ViewPager clamps the requested index into the adapter's range, so an out-of-range
        // imagePos lands on the first or last page.
        pager.setCurrentItem(imagePos);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setWallpaper) {
            showDialog();
        } else if (view.getId() == R.id.shareWallpaper) {
            // Sharing and the dialog actions all index imagesList with the pager's current item,
            // so they act on whatever page is showing.
            shareImage(imagesList[pager.getCurrentItem()]);
        } else if (view.getId() == R.id.next) {
            nextOrPrevious(true);
        } else if (view.getId() == R.id.previous) {
            nextOrPrevious(false);
        }
    }

    private void showFbInterstitial() {
        InterstitialAd interstitialAd = InterstitialAdsSingleton.getInstance().getFbAd();
        // When no ad has finished loading, the page change passes without one.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        dialog.setCancelable(true);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.layout_alert_dilog, null);
        dialog.setContentView(dialogView);
        TextView tvDownload = dialogView.findViewById(R.id.tv_download);
        ImageView dCancel = dialogView.findViewById(R.id.d_cancel);
        TextView tvSetWallpaper = dialogView.findViewById(R.id.tv_set_wallpaper);
        TextView tvSetLock = dialogView.findViewById(R.id.tv_set_lock);
        // Downloading closes the dialog, while the two wallpaper actions below leave it open.
        tvDownload.setOnClickListener(view -> {
            downloadImage(imagesList[pager.getCurrentItem()]);
            dialog.cancel();
        });
        tvSetWallpaper.setOnClickListener(view -> setAsWallpaper());
        tvSetLock.setOnClickListener(view -> setAsBackground());
        dCancel.setOnClickListener(view -> dialog.cancel());
        dialog.show();
    }

    private void setAsBackground() {
        // Setting only the lock screen needs the flag-taking setResource overload, which exists
        // from Android 7.0 (API 24); earlier versions get a message and nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Toast.makeText(ShowImageActivity.this, "Lock screen wallpaper needs Android 7.0 or later", Toast.LENGTH_SHORT).show();
            return;
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            // FLAG_LOCK limits the change to the lock screen.
            wallpaperManager.setResource(imagesList[pager.getCurrentItem()], WallpaperManager.FLAG_LOCK);
            Toast.makeText(ShowImageActivity.this, "Lock screen wallpaper Changed Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(ShowImageActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAsWallpaper() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        try {
            // Unlike setAsBackground, this uses the overload without flags, so no API level check
            // is needed.
            wallpaperManager.setResource(imagesList[pager.getCurrentItem()]);
            Toast.makeText(ShowImageActivity.this, "Wallpaper Changed Successfully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(ShowImageActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
        }
    }

    public void downloadImage(int id) {
        // The cast assumes each id names a bitmap resource, so that the drawable is a
        // BitmapDrawable.
        Drawable dr = ContextCompat.getDrawable(this, id);
        Bitmap bitmap = null;
        if (dr != null) {
            bitmap = ((BitmapDrawable) dr).getBitmap();
        }
        long timeMillis = System.currentTimeMillis();
        // Drop bytes left over from an earlier download
        byteArrayOutputStream.reset();
        // PNG is lossless, so the quality value of 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream);
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The timestamp keeps names distinct between downloads: with timeMillis 123456 the file is
        // HD_Wallpapers123456.png in the public Pictures directory, since the leading slash still
        // resolves under root.
        String fileName = "/HD_Wallpapers" + timeMillis + ".png";
        file = new File(root, fileName);
        try {
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // The inner finally closes the stream even when the write throws; the outer catch then
            // reports the failure as a toast.
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
            } finally {
                fileOutputStream.close();
            }
            // Scanning registers the new file with the media store so gallery apps can list it.
            scanFile(file.getAbsolutePath());
            Toast.makeText(ShowImageActivity.this, "Downloaded Successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ShowImageActivity.this, "An Error Occurred", Toast.LENGTH_LONG).show();
        }
    }

    private void shareImage(int id) {
        // Every share overwrites the same image.png under the cache path, so only the most
        // recently shared image is kept there.
        File file = new File(Data.getCachePath(this) + "/image.png");
        Drawable dr = ContextCompat.getDrawable(this, id);
        Bitmap bitmap = null;
        if (dr != null) {
            bitmap = ((BitmapDrawable) dr).getBitmap();
        }
        // try-with-resources closes the file before it is shared; on a write failure the method
        // stops after the toast without opening the chooser.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ShowImageActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus ".provider" and has to match the FileProvider
        // declared for the app; the receiver gets a content URI instead of a file path.
        Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        ShareCompat.IntentBuilder.from(this)
                .setStream(contentUri)
                .setType(URLConnection.guessContentTypeFromName(file.getName()))
                .startChooser();
    }

    private void scanFile(String path) {

        MediaScannerConnection.scanFile(ShowImageActivity.this,
                new String[]{path}, null,
                (path1, uri) -> {
                    // The callback runs once scanning ends and only logs the path.
                    Log.i("TAG", "Finished scanning " + path1);
                });
    }

    /**
     * Moves to the next image when forward is true, else to the previous one. The position wraps
     * at both ends: with 10 images, next from 9 goes to 0 and previous from 0 goes to 9.
     */
    private void nextOrPrevious(boolean forward) {
        // Starting from the pager's current item takes into account any swipes made since the last
        // button press.
        imagePos = pager.getCurrentItem();
        if (forward) {
            imagePos++;
            if (imagePos > imagesList.length - 1) {
                imagePos = 0;
            }
        } else {
            imagePos--;
            if (imagePos < 0) {
                imagePos = imagesList.length - 1;
            }
        }
        // An actual change of page fires onPageSelected, so button moves can show an interstitial
        // just as swipes do.
        pager.setCurrentItem(imagePos);
    }

    /**
     * Builds one ImageView per page on demand and uses the view itself as the page key.
     */
    private static class ImageAdapter extends PagerAdapter {

        private final int[] imageArray;
        private final Context context;

        ImageAdapter(int[] array, Context context) {
            this.imageArray = array;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added as
            // the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(imageArray[position]);
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so the container holds only the
            // pages the pager is currently keeping.
            container.removeView((ImageView) object);
        }
    }

}
