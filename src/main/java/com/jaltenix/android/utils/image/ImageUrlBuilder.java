/*
 * Turns an image URL into a sized request URL and computes a pixel size for Glide, for four size
 * modes. buildUrl and computeSize dispatch on the mode: CROPPED uses the caller's size, while the
 * others start from the screen, half the screen or a density-scaled 150 and stretch one side by
 * the aspect ratio. One shared instance serves all callers, and each URL method writes its working
 * dimensions into the sideA and sideB fields on every call.
 */
package com.jaltenix.android.utils.image;

import com.jaltenix.android.utils.DisplayUtils;

public class ImageUrlBuilder {

    /**
     * Mode codes kept in ImageRequest.sizeMode; any value other than CROPPED, FIT or HALF_SCREEN
     * is handled as THUMBNAIL.
     */
    public static final int FIT = 3;
    public static final int HALF_SCREEN = 2;
    public static final int THUMBNAIL = 1;
    public static final int CROPPED = 4;

    private ImageUrlBuilder() {}

    private static final ImageUrlBuilder instance = new ImageUrlBuilder();

    public static ImageUrlBuilder getInstance() {
        return instance;
    }

    /**
     * Working fields overwritten by each URL method before they are read.
     */
    private int sideA;
    private int sideB;

    /**
     * Full-screen base: on a 1080x1920 screen, ratio 2 makes sideB 2160 and the query
     * ?w=2160&h=1080&cc=1&q=100, ratio 0.5 makes sideA 3840, and a ratio of 0 or less keeps the
     * screen sides.
     */
    private String fitUrl(String url, double ratio) {
        sideA = DisplayUtils.getInstance().getScreenWidth();
        sideB = DisplayUtils.getInstance().getScreenHeight();
        if (ratio > 1) {
            sideB = (int) (sideA * ratio);
        } else if (ratio > 0) {
            sideA = (int) (sideB / ratio);
        }
        return url + "?w=" + sideB + "&h=" + sideA + "&cc=1&q=100";
    }

    /**
     * Adds w and h only when both sides are positive; the query uses ct=1, as the half-screen and
     * thumbnail URLs do, where the fit URL uses cc=1.
     */
    private String cropUrl(String url, int[] size) {
        if (size != null && size[0] > 0 && size[1] > 0)
            return url + "?w=" + size[0] + "&h=" + size[1] + "&ct=1&q=100";
        else
            return url;
    }

    /**
     * Half-screen base returned as {fitHeight, fitWidth}: a 1080x1920 screen with ratio 1.5 gives
     * fitHeight 810 and the array {810, 540}.
     */
    private int[] fitSize(double ratio) {
        int dimensions[] = new int[2];
        int fitWidth = DisplayUtils.getInstance().getScreenWidth() / 2;
        int fitHeight = DisplayUtils.getInstance().getScreenHeight() / 2;
        if (ratio > 1) fitHeight = (int) (fitWidth * ratio);
        else if (ratio > 0) fitWidth = (int) (fitHeight / ratio);
        dimensions[0] = fitHeight;
        dimensions[1] = fitWidth;
        return dimensions;
    }

    private String halfScreenUrl(String url, double ratio) {
        sideA = DisplayUtils.getInstance().getScreenWidth() / 2;
        sideB = DisplayUtils.getInstance().getScreenHeight() / 2;
        if (ratio > 1) {
            sideB = (int) (sideA * ratio);
        } else if (ratio > 0) {
            sideA = (int) (sideB / ratio);
        }
        return url + "?w=" + sideB + "&h=" + sideA + "&ct=1&q=100";
    }

    private int[] halfScreenSize(double ratio) {
        int dimensions[] = new int[2];
        int halfWidth = DisplayUtils.getInstance().getScreenWidth() / 2;
        int halfHeight = DisplayUtils.getInstance().getScreenHeight() / 2;
        if (ratio > 1) halfHeight = (int) (halfWidth * ratio);
        else if (ratio > 0) halfWidth = (int) (halfHeight / ratio);
        dimensions[0] = halfHeight;
        dimensions[1] = halfWidth;
        return dimensions;
    }

    /**
     * Base side is 150 times the density, so density 3 gives 450; ratio 2 then makes sideB 900 and
     * the query ?w=900&h=450.
     */
    private String thumbnailUrl(String url, double ratio) {
        sideA = 150 * DisplayUtils.getInstance().getDensity();
        sideB = 150 * DisplayUtils.getInstance().getDensity();
        if (ratio > 1) {
            sideB = (int) (sideA * ratio);
        } else if (ratio > 0) {
            sideA = (int) (sideB / ratio);
        }
        return url + "?w=" + sideB + "&h=" + sideA + "&ct=1&q=100";
    }

    private int[] thumbnailSize(double ratio) {
        int dimensions[] = new int[2];
        int thumbnailWidth = 150 * DisplayUtils.getInstance().getDensity();
        int thumbnailHeight = 150 * DisplayUtils.getInstance().getDensity();
        if (ratio > 1) thumbnailHeight = (int) (thumbnailWidth * ratio);
        else if (ratio > 0) thumbnailWidth = (int) (thumbnailHeight / ratio);
        dimensions[0] = thumbnailHeight;
        dimensions[1] = thumbnailWidth;
        return dimensions;
    }

    public String buildUrl(String url, int[] size, int sizeMode, double ratio) {
        if (sizeMode == CROPPED)
            return cropUrl(url, size);
        else
            return sizeMode == FIT ? fitUrl(url, ratio)
                : (sizeMode == HALF_SCREEN ? halfScreenUrl(url, ratio) : thumbnailUrl(url, ratio));
    }

    /**
     * Returns null for CROPPED, which makes ImageRequest skip the override unless the caller gave
     * both sides.
     */
    public int[]  computeSize(int sizeMode, double ratio) {
        if (sizeMode == CROPPED)
            return null;
        else
            return sizeMode == FIT ? fitSize(ratio)
                : (sizeMode == HALF_SCREEN ? halfScreenSize(ratio) : thumbnailSize(ratio));
    }
}
