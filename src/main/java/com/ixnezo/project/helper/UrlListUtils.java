/*
 * Builds image URLs from a prefix and a dash-separated string of names. The results come in three
 * shapes: plain strings, UserBanner items and PublicImage items. Another method joins a list back
 * into the dash-separated form, and two more parse an id and take the last path segment of a URL.
 * The list builders return null, not an empty list, for empty or null names.
 */
package com.ixnezo.project.helper;

import android.text.TextUtils;

import com.ixnezo.project.bean.PublicImage;
import com.ixnezo.project.bean.UserBanner;

import java.util.ArrayList;
import java.util.List;

public class UrlListUtils {

    public static String joinUrl(String hostUrl, String pictureName) {
        // Plain concatenation with no separator, unlike the list builders, which insert "/".
        return hostUrl + pictureName;
    }

    public static List<String> prefixUrls(String prefixUrl, String joinedName) {
        List<String> list = null;
        try {
            if (!TextUtils.isEmpty(joinedName)) {
                list = new ArrayList<String>();
                // split takes a regex and drops trailing empty parts. For example, "a-b-" with
                // prefix "p" gives "p/a" and "p/b".
                String[] arr = joinedName.split("-");
                for (int i = 0; i < arr.length; i++) {
                    String url = prefixUrl + "/" + arr[i];
                    list.add(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static List<UserBanner> toUserBanners(String prefixUrl, String joinedName) {
        List<UserBanner> list = null;
        try {
            if (!TextUtils.isEmpty(joinedName)) {
                list = new ArrayList<UserBanner>();
                String[] arr = joinedName.split("-");
                for (int i = 0; i < arr.length; i++) {
                    UserBanner banner = new UserBanner();
                    banner.banner_image = prefixUrl + "/" + arr[i];
                    list.add(banner);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static List<PublicImage> toPublicImages(String prefixUrl, String joinedName) {
        List<PublicImage> list = null;
        try {
            if (!TextUtils.isEmpty(joinedName)) {
                list = new ArrayList<PublicImage>();
                String[] arr = joinedName.split("-");
                for (int i = 0; i < arr.length; i++) {
                    PublicImage image = new PublicImage();
                    image.cover = prefixUrl + "/" + arr[i];
                    list.add(image);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static String joinWithDash(List<String> urls) {
        String joinedName = null;
        try {
            if (urls != null && urls.size() != 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < urls.size(); i++) {
                    sb.append(urls.get(i)).append("-");
                }
                // Removes the final dash, so ["a","b"] gives "a-b". A name that itself contains a
                // dash splits into two when read back.
                joinedName = sb.substring(0, sb.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return joinedName;
    }

    public static long parseLong(String dataId) {
        long id = 0;
        if (!TextUtils.isEmpty(dataId)) {
            try {
                // Text that is not a long, including a value that overflows, gives 0.
                id = Long.parseLong(dataId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }


    public static String lastPathSegment(String imgUrl) {
        try {
            if (imgUrl != null) {
                // With no slash the index is -1, so the whole string is returned.
                int index = imgUrl.lastIndexOf("/");
                String imgName = imgUrl.substring(index + 1);
                return imgName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
