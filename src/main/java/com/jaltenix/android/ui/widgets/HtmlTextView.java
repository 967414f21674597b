/*
 * Text view that renders an HTML string as styled text, trims the trailing whitespace
 * Html.fromHtml leaves, colours its links and hooks in CustomLinkMovementMethod. Touches that hit
 * no link are passed back to the parent, and openUrl sends http URLs to HomeScreenActivity as deep
 * links.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.activities.HomeScreenActivity;

import org.sufficientlysecure.htmltextview.JellyBeanSpanFixTextView;

public class HtmlTextView extends JellyBeanSpanFixTextView {


    /**
     * While true, onTouchEvent reports a touch as handled only if linkHit was set during it.
     */
    boolean dontConsumeNonUrlClicks = true;
    boolean linkHit;

    private boolean removeFromHtmlSpace = true;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before the super call so that only a link hit recorded during this touch counts;
        // the false result lets parents such as list rows get taps outside links.
        linkHit = false;
        boolean res = super.onTouchEvent(event);

        if (dontConsumeNonUrlClicks) {
            return linkHit;
        }
        return res;

    }


    /**
     * Only strings starting with "http" (so http and https) are opened; the URL goes in as the
     * intent data with a flag marking it as a deep link.
     */
    public void openUrl(String url) {
        if (url != null && url.startsWith("http")) {
            Intent intent = new Intent(getContext(), HomeScreenActivity.class);
            intent.setData(Uri.parse(url));
            intent.putExtra("intent_from_deeplink_handler", true);
            getContext().startActivity(intent);
        }
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /**
     * Shows the html as styled text, without the blank lines that closing paragraphs leave at its
     * end.
     */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        CharSequence text = Html.fromHtml(html, imageGetter, null);
        int end = text.length();
        // Example: "<p>Hi</p>" renders as "Hi" followed by newlines, which are cut back to "Hi".
        while (removeFromHtmlSpace && end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        setText(text.subSequence(0, end));

        // Skipped in the layout editor, where the colour and movement method are not applied.
        if (!isInEditMode()) {
            setLinkTextColor(ContextCompat.getColor(getContext(), R.color.app_color));
            CustomLinkMovementMethod.setMovementMethod(this);
        }

    }


}
