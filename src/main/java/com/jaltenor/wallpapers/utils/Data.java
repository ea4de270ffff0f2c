/*
 * Static holder for the wallpaper drawable IDs, shared selection state and a cache folder helper.
 * A static initializer fills five drawable ID arrays and collects them in wallpaperList, so a list
 * index and an image index together pick one drawable. listPos, imagePos and name are plain
 * mutable statics that any code can read or write. getCachePath returns an images folder under the
 * app cache directory and creates it on demand.
 */
package com.jaltenor.wallpapers.utils;

import android.content.Context;

import com.jaltenor.wallpapers.R;

import java.io.File;

public class Data {

    /**
     * Each row is one of the group arrays below, stored by reference rather than copied, so a
     * change to an element shows in both places.
     */
    public static int[][] wallpaperList;

    public static int[] classyList;
    public static int[] stickersBest;
    public static int[] stickersLandscape;
    public static int[] stickersRandom;
    public static int[] stickersUnique;


    static {
        // The arrays are built once, when the Data class is first used. classyList holds wall1 to
        // wall50, which is 50 entries.
        classyList = new int[]{R.drawable.wall1, R.drawable.wall2, R.drawable.wall3, R.drawable.wall4, R.drawable.wall5, R.drawable.wall6, R.drawable.wall7, R.drawable.wall8, R.drawable.wall9, R.drawable.wall10, R.drawable.wall11, R.drawable.wall12, R.drawable.wall13, R.drawable.wall14, R.drawable.wall15, R.drawable.wall16, R.drawable.wall17, R.drawable.wall18, R.drawable.wall19, R.drawable.wall20, R.drawable.wall21, R.drawable.wall22, R.drawable.wall23, R.drawable.wall24, R.drawable.wall25, R.drawable.wall26, R.drawable.wall27, R.drawable.wall28, R.drawable.wall29, R.drawable.wall30, R.drawable.wall31, R.drawable.wall32, R.drawable.wall33, R.drawable.wall34, R.drawable.wall35, R.drawable.wall36, R.drawable.wall37, R.drawable.wall38, R.drawable.wall39, R.drawable.wall40, R.drawable.wall41, R.drawable.wall42, R.drawable.wall43, R.drawable.wall44, R.drawable.wall45, R.drawable.wall46, R.drawable.wall47, R.drawable.wall48, R.drawable.wall49, R.drawable.wall50};
        // wall51 to wall100, which is 50 entries.
        stickersBest = new int[]{R.drawable.wall51, R.drawable.wall52, R.drawable.wall53, R.drawable.wall54, R.drawable.wall55, R.drawable.wall56, R.drawable.wall57, R.drawable.wall58, R.drawable.wall59, R.drawable.wall60, R.drawable.wall61, R.drawable.wall62, R.drawable.wall63, R.drawable.wall64, R.drawable.wall65, R.drawable.wall66, R.drawable.wall67, R.drawable.wall68, R.drawable.wall69, R.drawable.wall70, R.drawable.wall71, R.drawable.wall72, R.drawable.wall73, R.drawable.wall74, R.drawable.wall75, R.drawable.wall76, R.drawable.wall77, R.drawable.wall78, R.drawable.wall79, R.drawable.wall80, R.drawable.wall81, R.drawable.wall82, R.drawable.wall83, R.drawable.wall84, R.drawable.wall85, R.drawable.wall86, R.drawable.wall87, R.drawable.wall88, R.drawable.wall89, R.drawable.wall90, R.drawable.wall91, R.drawable.wall92, R.drawable.wall93, R.drawable.wall94, R.drawable.wall95, R.drawable.wall96, R.drawable.wall97, R.drawable.wall98, R.drawable.wall99, R.drawable.wall100};
        // wall101 to wall150, which is 50 entries.
        stickersRandom = new int[]{R.drawable.wall101, R.drawable.wall102, R.drawable.wall103, R.drawable.wall104, R.drawable.wall105, R.drawable.wall106, R.drawable.wall107, R.drawable.wall108, R.drawable.wall109, R.drawable.wall110, R.drawable.wall111, R.drawable.wall112, R.drawable.wall113, R.drawable.wall114, R.drawable.wall115, R.drawable.wall116, R.drawable.wall117, R.drawable.wall118, R.drawable.wall119, R.drawable.wall120, R.drawable.wall121, R.drawable.wall122, R.drawable.wall123, R.drawable.wall124, R.drawable.wall125, R.drawable.wall126, R.drawable.wall127, R.drawable.wall128, R.drawable.wall129, R.drawable.wall130, R.drawable.wall131, R.drawable.wall132, R.drawable.wall133, R.drawable.wall134, R.drawable.wall135, R.drawable.wall136, R.drawable.wall137, R.drawable.wall138, R.drawable.wall139, R.drawable.wall140, R.drawable.wall141, R.drawable.wall142, R.drawable.wall143, R.drawable.wall144, R.drawable.wall145, R.drawable.wall146, R.drawable.wall147, R.drawable.wall148, R.drawable.wall149, R.drawable.wall150};
        // wall191 to wall223, which is 33 entries and the shortest group, so an index valid for
        // another row can be out of range here.
        stickersLandscape = new int[]{R.drawable.wall191, R.drawable.wall192, R.drawable.wall193, R.drawable.wall194, R.drawable.wall195, R.drawable.wall196, R.drawable.wall197, R.drawable.wall198, R.drawable.wall199, R.drawable.wall200, R.drawable.wall201, R.drawable.wall202, R.drawable.wall203, R.drawable.wall204, R.drawable.wall205, R.drawable.wall206, R.drawable.wall207, R.drawable.wall208, R.drawable.wall209, R.drawable.wall210, R.drawable.wall211, R.drawable.wall212, R.drawable.wall213, R.drawable.wall214, R.drawable.wall215, R.drawable.wall216, R.drawable.wall217, R.drawable.wall218, R.drawable.wall219, R.drawable.wall220, R.drawable.wall221, R.drawable.wall222, R.drawable.wall223};
        // wall151 to wall190, which is 40 entries.
        stickersUnique = new int[]{R.drawable.wall151, R.drawable.wall152, R.drawable.wall153, R.drawable.wall154, R.drawable.wall155, R.drawable.wall156, R.drawable.wall157, R.drawable.wall158, R.drawable.wall159, R.drawable.wall160, R.drawable.wall161, R.drawable.wall162, R.drawable.wall163, R.drawable.wall164, R.drawable.wall165, R.drawable.wall166, R.drawable.wall167, R.drawable.wall168, R.drawable.wall169, R.drawable.wall170, R.drawable.wall171, R.drawable.wall172, R.drawable.wall173, R.drawable.wall174, R.drawable.wall175, R.drawable.wall176, R.drawable.wall177, R.drawable.wall178, R.drawable.wall179, R.drawable.wall180, R.drawable.wall181, R.drawable.wall182, R.drawable.wall183, R.drawable.wall184, R.drawable.wall185, R.drawable.wall186, R.drawable.wall187, R.drawable.wall188, R.drawable.wall189, R.drawable.wall190};
        // Row order differs from declaration order: index 0 is stickersBest, 1 is classyList, 2 is
        // stickersLandscape, 3 is stickersRandom and 4 is stickersUnique. With listPos at its
        // default of 0, the first row used is stickersBest.
        wallpaperList = new int[][]{stickersBest, classyList, stickersLandscape, stickersRandom, stickersUnique};
    }

    /**
     * listPos starts at 0, the first row of wallpaperList. imagePos starts at -1, which is not a
     * valid array index, so it must be set before it is used to read an element.
     */
    public static int listPos = 0, imagePos = -1;
    /**
     * Starts empty. It is mutable static state shared by every caller.
     */
    public static String name = "";
    /**
     * Holds the same text as the name of the listPos field. It is not final, so it can be
     * reassigned.
     */
    public static String LIST_POS = "listPos";

    /**
     * Resolves to a folder named images under the app cache directory. mkdirs also creates any
     * missing parent folders. Its result is not checked, so the same File is returned whether or
     * not creation succeeded.
     */
    public static File getCachePath(Context context) {
        File cache = new File(context.getCacheDir(), "images");
        if (!cache.exists()) cache.mkdirs();
        return cache;
    }

}
