package com.jaltenix.android;

import com.phdmobi.timescity.R;

/**
 * The attribute arrays that the custom views pass to obtainStyledAttributes. Each array is the
 * one aapt generates from res/values/attrs.xml, so its indexes follow the attribute order given
 * there.
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class Styleable {

        /** 0 error layout, 1 shimmer layout, 2 hide flag. */
        public static final int[] ProgressLayout = R.styleable.ProgressLayout;

        /** 0 direction, 1 transparent background. */
        public static final int[] cornerStyle = R.styleable.cornerStyle;

        private Styleable() {
        }
    }

    public static final class ProgressLayoutStyleable {

        /** 0 corner radius, 1 underline colour. */
        public static final int[] HomeIconIndicatorView = R.styleable.HomeIconIndicatorView;

        /** 0 top crop. */
        public static final int[] WhatsHotImageView = R.styleable.WhatsHotImageView;

        /** 0 checked, 1 label. */
        public static final int[] switchButtonStyle = R.styleable.switchButtonStyle;

        /** 0 font family, 1 line spacing, 2 text colour, 3 text size. */
        public static final int[] htmlJsonStyle = R.styleable.htmlJsonStyle;

        private ProgressLayoutStyleable() {
        }
    }
}
