/*
 * Builds a vertical stack of child views from a list of HtmlJson blocks. setHtmlJson clears the
 * stack and passes each block to addHtmlJsonView, which picks a builder by the block's type string
 * (embed, media, sanitized_html or list) and appends the result in order. Text blocks become
 * styled HtmlTextViews, media blocks become image views whose URLs are registered with the
 * HtmlJsonListener, and embeds become web views sized from the block's width and height. Sizes,
 * margins and text style are read once in the three-argument constructor and shared by every
 * builder. Set the listener before setHtmlJson, because image registration and click tags are
 * decided when each media view is built.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.phdmobi.timescity.R;
import com.jaltenix.android.datatypes.HtmlJson;
import com.jaltenix.android.datatypes.HtmlListJson;
import com.jaltenix.android.datatypes.PlaceType;
import com.jaltenix.android.interfaces.HtmlJsonListener;
import com.jaltenix.android.utils.AppUtils;
import com.jaltenix.android.utils.DisplayUtils;
import com.jaltenix.android.utils.ViewUtils;

import java.util.ArrayList;

public class HtmlJsonView extends LinearLayout implements View.OnClickListener {

    View eventVenueContainer = null;
    View placeDetailContainer = null;
    /**
     * Read when each media view is built and again on each image click; while it is null, images
     * are neither registered nor given a URL tag.
     */
    private HtmlJsonListener htmlJsonListener;
    private int DEFAULT_BOTTOM_SPACING;
    private int DEFAULT_LEFT_SPACING;
    /**
     * Widest an embed may be: the screen width less this view's padding and a side margin on each
     * side; EMBED_MINIMUM_HEIGHT is half of it.
     */
    private int EMBED_MAXIMUM_WIDTH;
    private int EMBED_MINIMUM_HEIGHT;
    private int mTextSize;
    private int mLineSpacingExtra;
    private String mFontFamily;
    private int mTextColor;

    public HtmlJsonView(Context context) {
        this(context, null);
    }

    public HtmlJsonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlJsonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DEFAULT_BOTTOM_SPACING = AppUtils.dimenPx(context, R.dimen.default_bottom_spacing);
        DEFAULT_LEFT_SPACING = AppUtils.dimenPx(context, R.dimen.default_margin);
        // Example: a 1080 px screen with no padding and a 32 px margin gives 1080 - 64 = 1016, so
        // EMBED_MINIMUM_HEIGHT is 508.
        EMBED_MAXIMUM_WIDTH = DisplayUtils.getInstance().getScreenWidth() - getPaddingLeft() - getPaddingRight() - DEFAULT_LEFT_SPACING * 2;
        EMBED_MINIMUM_HEIGHT = EMBED_MAXIMUM_WIDTH / 2;
        removeAllViews();

        // Defaults are 16dp text and 8 px per density unit of spacing.
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.htmlJsonStyle, defStyleAttr, 0);
        mTextSize = styles.getDimensionPixelSize(R.styleable.htmlJsonStyle_htmlTextSize, AppUtils.dpToPx(getContext(), 16));
        mLineSpacingExtra = styles.getDimensionPixelSize(R.styleable.htmlJsonStyle_htmlLineSpacingExtra, DisplayUtils.getInstance().getDensity() * 8);
        mFontFamily = styles.getNonResourceString(R.styleable.htmlJsonStyle_htmlFontFamily);
        mTextColor = styles.getColor(R.styleable.htmlJsonStyle_htmlTextColor, context.getResources().getColor(R.color.default_text_black));
        styles.recycle();
        initView();
    }

    /**
     * This constructor reads no style attributes and does not call initView, so spacing and text
     * fields keep their Java defaults (zero or null) and the orientation is not set by this class.
     */
    public HtmlJsonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates one web view per embed block, sizes it from the block's width and height when both
     * are positive, then picks what to load from the source and embed type strings, and appends it
     * to this layout.
     */
    private void addEmbedView(HtmlJson htmlJson) {
        HtmlJsonLoadingWebView mEmbededWebView = new HtmlJsonLoadingWebView(getContext());
        if (htmlJson.getWidth() > 0 && htmlJson.getHeight() > 0) {
            final int embedWidth = htmlJson.getWidth();
            // Scales the embed's aspect ratio to EMBED_MAXIMUM_WIDTH and clamps it between the
            // minimum and maximum. With a maximum of 1016: 640x360 gives 360*1016/640 = 571;
            // 640x200 gives 317, raised to 508; 400x800 gives 2032, capped at 1016.
            final int embedHeight = Math.min(Math.max(htmlJson.getHeight() * EMBED_MAXIMUM_WIDTH / embedWidth, EMBED_MINIMUM_HEIGHT), EMBED_MAXIMUM_WIDTH);
            if (htmlJson.getEmbedType() != null && htmlJson.getEmbedType().equalsIgnoreCase("instagram")) {
                // Instagram embeds ignore the clamped value and take the block's height plus its
                // width plus 50 px as their height.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, htmlJson.getHeight() + htmlJson.getWidth() + 50);
                layoutParams.setMargins(DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING, DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING);
                mEmbededWebView.setLayoutParams(layoutParams);
            } else {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, embedHeight);
                layoutParams.setMargins(DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING, DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING);
                mEmbededWebView.setLayoutParams(layoutParams);
            }
        } else {
            // Without a usable size the view wraps its content but is kept at least
            // EMBED_MINIMUM_HEIGHT tall.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING, DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING);
            mEmbededWebView.setMinimumHeight(EMBED_MINIMUM_HEIGHT);
            mEmbededWebView.setLayoutParams(layoutParams);
        }
        // Source "facebook" wins over any embed type: a video block with a video source goes to
        // setFacebookVideo, otherwise embedSrc is loaded as a URL, and only when both are missing
        // is the raw content used.
        if (htmlJson.getSource() != null && htmlJson.getSource().equalsIgnoreCase("facebook")) {
            if (htmlJson.getDataType() != null && htmlJson.getDataType().equalsIgnoreCase("video") && htmlJson.getVideoSrc() != null) {
                mEmbededWebView.setFacebookVideo(htmlJson);
            } else if (htmlJson.getEmbedSrc() != null) {
                mEmbededWebView.loadUrl(htmlJson.getEmbedSrc());
            } else {
                mEmbededWebView.setHtmlData(htmlJson.getContent());
            }
        } else if (htmlJson.getEmbedType() != null && htmlJson.getEmbedType().equalsIgnoreCase("instagram")) {
            if (htmlJson.getEmbedSrc() != null) {
                mEmbededWebView.loadUrl(htmlJson.getEmbedSrc());
            } else {
                mEmbededWebView.setHtmlData(htmlJson.getContent());
            }
        } else if (htmlJson.getEmbedType() != null && htmlJson.getEmbedType().equalsIgnoreCase("twitter")) {
            mEmbededWebView.loadTwitterData(htmlJson.getContent());
        } else if (htmlJson.getEmbedSrc() != null && !htmlJson.getEmbedSrc().contains("www.google.com/maps/")) {
            mEmbededWebView.loadUrl(htmlJson.getEmbedSrc());
        } else {
            mEmbededWebView.setHtmlData(htmlJson.getContent());
        }
        this.addView(mEmbededWebView);
    }

    /**
     * Returns whether anything was added; block types other than media and sanitized_html add
     * nothing and return false, which the list numbering in addHtmlJsonView relies on.
     */
    private boolean addHtmlListJsonView(int position, HtmlJson htmlJson) {
        boolean showElement = false;
        if (htmlJson.getType().equalsIgnoreCase("media")) {
            showElement = addListItemMediaView(position, htmlJson);
        } else if (htmlJson.getType().equalsIgnoreCase("sanitized_html")) {
            showElement = addListItemHtmlTextView(position, htmlJson);
        }
        return showElement;
    }

    private void addHtmlTextView(HtmlJson htmlJson) {
        HtmlTextView htmlTextView = getHtmlTextView(htmlJson);
        if (htmlTextView != null) {
            this.addView(htmlTextView);
        }
    }

    /**
     * Wraps the text in a bulleted row; when the text is judged empty, neither the row nor the
     * text is added and false is returned.
     */
    private boolean addListItemHtmlTextView(int position, final HtmlJson htmlJson) {
        boolean showElement = false;
        final ViewGroup listItemLayout = getListItemLayout(position);
        HtmlTextView htmlTextView = getHtmlTextView(htmlJson);
        if (htmlTextView != null) {
            listItemLayout.addView(htmlTextView);
            HtmlJsonView.this.addView(listItemLayout);
            showElement = true;
        }
        return showElement;
    }

    /**
     * Media items are always added, so this always returns true.
     */
    private boolean addListItemMediaView(int position, HtmlJson htmlJson) {
        boolean showElement;
        ViewGroup listItemLayout = getListItemLayout(position);
        HtmlJsonLaidOutImageView htmlJsonView = getMediaView(htmlJson);
        listItemLayout.addView(htmlJsonView);
        HtmlJsonView.this.addView(listItemLayout);
        showElement = true;
        return showElement;
    }

    private void addMediaView(HtmlJson htmlJson) {
        addView(getMediaView(htmlJson));
    }

    /**
     * Adds the place details block for a block that carries a PlaceType; blocks without one add
     * nothing.
     */
    private void addPlaceTypeView(HtmlJson htmlJson) {
        PlaceType placeType = htmlJson.getPlace();
        if (placeType != null)
            setUpPlaceView(placeType);
    }

    /**
     * Trims the content and strips empty "<p><br/></p>" paragraphs, then builds a styled text view
     * with side and bottom margins, or returns null when nothing would show.
     */
    private HtmlTextView getHtmlTextView(HtmlJson htmlJson) {
        String html = AppUtils.trimOrEmpty(htmlJson.getContent()).replace("<p><br/></p>", "");
        HtmlTextView htmlTextView = null;
        // Content counts as shown when it is non-empty and its rendered text is non-empty; the
        // exact string "<p> </p>" (any case) is also accepted, so a deliberate blank paragraph
        // still takes space.
        if (!AppUtils.isEmptyObject(html) && (!AppUtils.isEmptyObject(Html.fromHtml(html).toString()) || html.equalsIgnoreCase("<p> </p>"))) {
            htmlTextView = new HtmlTextView(getContext());
            htmlTextView.setHtml(html);
            htmlTextView.setTextColor(mTextColor);
            htmlTextView.setLineSpacing(mLineSpacingExtra, 1.15f);
            htmlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                htmlTextView.setLetterSpacing(0.03f);
            }
            htmlTextView.setTypeface(Typeface.create(mFontFamily, Typeface.NORMAL));
            CustomLinkMovementMethod.setMovementMethod(htmlTextView);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING, DEFAULT_LEFT_SPACING, DEFAULT_BOTTOM_SPACING);
            htmlTextView.setLayoutParams(layoutParams);
        }
        return htmlTextView;
    }

    /**
     * Inflates one list row and sets its marker from position: above zero shows "n)" text, -1
     * shows the image bullet, and any other value (addHtmlJsonView passes -2) keeps an empty text
     * marker so continuation items line up under the bullet.
     */
    private ViewGroup getListItemLayout(int position) {
        LinearLayout listItemLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.html_list_item, null);
        TextView bulletPoint = (TextView) listItemLayout.findViewById(R.id.bullet_point);
        ImageView ivBullet = (ImageView) listItemLayout.findViewById(R.id.iv_bullet);
        // The marker shares the body text's size, spacing and font, so the "n)" lines up with the
        // first text line.
        bulletPoint.setTextColor(getResources().getColor(R.color.default_blue));
        bulletPoint.setLineSpacing(mLineSpacingExtra, 1f);
        bulletPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        bulletPoint.setTypeface(Typeface.create(mFontFamily, Typeface.NORMAL));
        if (position > 0) {
            bulletPoint.setText(String.valueOf(position) + ")");
            bulletPoint.setVisibility(View.VISIBLE);
            ivBullet.setVisibility(View.GONE);
        } else if (position == -1) {
            bulletPoint.setVisibility(View.GONE);
            ivBullet.setVisibility(View.VISIBLE);
        } else {
            // Empty text rather than GONE keeps the marker's width, indenting the item like the
            // first one.
            bulletPoint.setVisibility(View.VISIBLE);
            ivBullet.setVisibility(View.GONE);
            bulletPoint.setText("");
        }
        return listItemLayout;
    }

    /**
     * Builds an image view 0.64 of the screen width tall (691 px on a 1080 px screen) with only
     * vertical margins, so it spans the full width without side margins.
     */
    private HtmlJsonLaidOutImageView getMediaView(final HtmlJson htmlJson) {
        final HtmlJsonLaidOutImageView laidOutImageView = new HtmlJsonLaidOutImageView(getContext());
        LayoutParams layoutParams = new
                LayoutParams(LayoutParams.MATCH_PARENT, (int) (DisplayUtils.getInstance().getScreenWidth() * 0.64));
        layoutParams.setMargins(0, DEFAULT_BOTTOM_SPACING, 0, DEFAULT_BOTTOM_SPACING);
        laidOutImageView.setLayoutParams(layoutParams);

        String imageUrl = "";
        laidOutImageView.setMediaType(htmlJson.getCover());
        if (htmlJson.getCover() != null) {
            imageUrl = htmlJson.getCover().getImageUrl();
        }
        // The URL is registered with the listener and kept as the view's tag only when both exist;
        // the click handler reads the tag back, so an untagged view never reports a click.
        if (!AppUtils.isEmptyObject(imageUrl)
                && htmlJsonListener != null) {
            htmlJsonListener.addStoryImageToList(AppUtils.trimOrEmpty(imageUrl), htmlJson.getCover());
            laidOutImageView.setTag(imageUrl);
        }
        laidOutImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on an image that failed to load are ignored.
                if (laidOutImageView.isFailed())
                    return;
                if (htmlJson.getCover() != null) {
                    String urlTag = (String) v.getTag();
                    if (htmlJsonListener != null
                            && !AppUtils.isEmptyObject(urlTag)) {
                        htmlJsonListener.onStoryImageClicked(AppUtils.trimOrEmpty(urlTag));
                    }
                }
            }
        });
        return laidOutImageView;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Walks the view tree depth first and lets each WhatsHotWebView clear its resources; other
     * views are only traversed.
     */
    public static void release(final View root) {
        if (root instanceof WhatsHotWebView)
            ((WhatsHotWebView) root).clearWebViewResources();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                release(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /**
     * Inflates the place block with a call row and a map row, each shown only when the place has a
     * contact list or a location. While placeDetailContainer is set, later place blocks add
     * nothing, so at most one block is added.
     */
    private void setUpPlaceView(final PlaceType mPlaceType) {
        if (placeDetailContainer == null) {
            placeDetailContainer = inflate(getContext(), R.layout.place_item_detail_htmljson_layout, null);
            final RelativeLayout mCallContainer = (RelativeLayout) placeDetailContainer.findViewById(R.id.call_container);
            final TextView tvPhoneNumber = (TextView) placeDetailContainer.findViewById(R.id.phone_number);
            // Only the first contact number is shown; the call row's click goes to this view's
            // onClick.
            if (mPlaceType.getContact() != null && mPlaceType.getContact().size() > 0) {
                ViewUtils.setViewsVisibility(VISIBLE, mCallContainer);
                tvPhoneNumber.setText(mPlaceType.getContact().get(0));
                mCallContainer.setOnClickListener(this);
            } else {
                ViewUtils.setViewsVisibility(GONE, mCallContainer);
            }

            final RelativeLayout mMapContainer = (RelativeLayout) placeDetailContainer.findViewById(R.id.map_container);
            if (mPlaceType.getLocation() != null) {
                ViewUtils.setViewsVisibility(VISIBLE, mMapContainer);
                final TextView tvVenue = (TextView) placeDetailContainer.findViewById(R.id.tv_venue);
                final TextView tvAddress = (TextView) placeDetailContainer.findViewById(R.id.tv_address);
                if (mPlaceType.getName() != null) {
                    tvVenue.setText(mPlaceType.getName());
                }
                // Shows the locality name, or the full address when the locality name is empty.
                tvAddress.setText(mPlaceType.getLocation().getLocalityName().isEmpty() ? mPlaceType.getLocation().getAddress() : mPlaceType.getLocation().getLocalityName());
                mMapContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the map row opens the place's location and name through
                        // AppUtils.openInMaps.
                        AppUtils.openInMaps(getContext(), mPlaceType.getLocation(), mPlaceType.getName());
                    }
                });
            } else {
                ViewUtils.setViewsVisibility(GONE, mMapContainer);
            }
            this.addView(placeDetailContainer);
        }
    }

    /**
     * Appends views for one block. A list block expands into one row per item of each non-empty
     * list entry, with numbering worked out here and the markers drawn by getListItemLayout.
     */
    public void addHtmlJsonView(HtmlJson htmlJson) {
        if (htmlJson.getType().equalsIgnoreCase("embed")) {
            addEmbedView(htmlJson);
        } else if (htmlJson.getType().equalsIgnoreCase("media")) {
            addMediaView(htmlJson);
        } else if (htmlJson.getType().equalsIgnoreCase("sanitized_html")) {
            addHtmlTextView(htmlJson);
        } else if (htmlJson.getType().equalsIgnoreCase("list")) {
            ArrayList<HtmlListJson> htmlListJsons = htmlJson.getHtmlListJson();
            if (!AppUtils.isEmptyObject(htmlListJsons)) {
                // Unordered lists stay at -1 for every entry, giving image bullets; ordered lists
                // start at 0 so that the first numbered entry becomes 1.
                int position = -1; //HTML list position.
                if (AppUtils.trimOrEmpty(htmlJson.getListType()).equalsIgnoreCase("ordered")) {
                    position = 0;
                }
                for (HtmlListJson listJson : htmlListJsons) {
                    if (listJson != null) {
                        ArrayList<HtmlJson> htmlJsonArrayList = listJson.getList();
                        if (!AppUtils.isEmptyObject(htmlJsonArrayList)) {
                            // Each non-empty entry of an ordered list takes the next number before
                            // its items are added.
                            if (position >= 0) {
                                position += 1;
                            }
                            for (int i = 0; i < htmlJsonArrayList.size(); i++) {
                                HtmlJson temp = htmlJsonArrayList.get(i);
                                if (temp != null) {
                                    // Only an entry's first item carries the number or bullet; the
                                    // rest get -2 and an empty marker.
                                    int currentPosition = i == 0 ? position : -2;
                                    // A first element that adds nothing gives its number back. For
                                    // example, items A, B (empty text) and C show as 1) and 2),
                                    // not 1) and 3).
                                    if (!addHtmlListJsonView(currentPosition, temp)
                                            && i == 0 && position >= 0) {
                                        position -= 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void release() {
        release(this);
    }

    /**
     * Clears all children before building, so calling it again replaces the content instead of
     * appending to it.
     */
    public void setHtmlJson(ArrayList<HtmlJson> list) {
        removeAllViews();
        for (HtmlJson htmlJson : list) {
            addHtmlJsonView(htmlJson);
        }
    }

    public void setHtmlJsonInteractor(HtmlJsonListener htmlJsonListener) {
        this.htmlJsonListener = htmlJsonListener;
    }

    /**
     * Styles text like getHtmlTextView but without trimming or layout margins, and returns the
     * view without adding it to this layout; the caller places it.
     */
    public HtmlTextView setText(String inputText) {
        String html = inputText == null ? null : inputText.replace("<p><br/></p>", "");
        HtmlTextView htmlTextView = null;
        if (!AppUtils.isEmptyObject(html) && (!AppUtils.isEmptyObject(Html.fromHtml(html).toString()) || html.equalsIgnoreCase("<p> </p>"))) {
            htmlTextView = new HtmlTextView(getContext());
            htmlTextView.setHtml(html);
            htmlTextView.setTextColor(mTextColor);
            htmlTextView.setLineSpacing(mLineSpacingExtra, 1.15f);
            htmlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                htmlTextView.setLetterSpacing(0.03f);
            }
            htmlTextView.setTypeface(Typeface.create(mFontFamily, Typeface.NORMAL));
            CustomLinkMovementMethod.setMovementMethod(htmlTextView);
        }
        return htmlTextView;
    }

    /**
     * Adds a full-width WhatsHotWebView and passes the argument to its setHtmlData.
     */
    public void setWebContent(String url) {
        WhatsHotWebView mEmbededWebView = new WhatsHotWebView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEmbededWebView.setLayoutParams(layoutParams);
        mEmbededWebView.setHtmlData(url);
        HtmlJsonView.this.addView(mEmbededWebView);
    }
}
