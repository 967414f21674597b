/*
 * Handles taps on links in text views. On touch down it selects the clickable span under the
 * finger, and on touch up it runs that span, except that http links in an HtmlTextView are passed
 * to that view's openUrl. Touches that hit no span, and every other action, go to the platform
 * Touch scrolling handler.
 */
package com.jaltenix.android.ui.widgets;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jaltenix.android.utils.DebugLog;

public class CustomLinkMovementMethod extends LinkMovementMethod {

    /**
     * A single stateless instance is shared by every widget that receives it through
     * setMovementMethod.
     */
    private static CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();

    public static void setMovementMethod(TextView widget) {
        widget.setMovementMethod(linkMovementMethod);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable spannable, MotionEvent event) {

        int action = event.getAction();

        boolean result;

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)
        {
            // The touch point is mapped into layout coordinates by removing the padding and adding
            // the scroll, then turned into a line and a character offset.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans are looked up at that single offset, and only the first of each kind is used.
            ClickableSpan[] clickables = spannable.getSpans(off, off, ClickableSpan.class);
            URLSpan[] urlSpans = spannable.getSpans(off,off,URLSpan.class);
            if (clickables.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // http links open inside the app, other spans handle their own click
                    if(urlSpans.length != 0 && urlSpans[0].getURL() != null && urlSpans[0].getURL().startsWith("http")) {
                        if(widget instanceof HtmlTextView) {
                            ((HtmlTextView) widget).openUrl(urlSpans[0].getURL());
                            DebugLog.log("url "+urlSpans[0].getURL());
                        }
                    } else {
                        try {
                            clickables[0].onClick(widget);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection( spannable,
                            spannable.getSpanStart(clickables[0]),
                            spannable.getSpanEnd(clickables[0]));
                }
                // Set on both down and up so the HtmlTextView can tell that the touch landed on a
                // link.
                if(widget instanceof HtmlTextView) {
                    ((HtmlTextView) widget).linkHit = true;
                }
                result = true;
            } else {
                // A miss clears any selection left by an earlier down on a link and still lets
                // Touch scroll, but the event is reported as not handled.
                Selection.removeSelection(spannable);
                Touch.onTouchEvent(widget, spannable, event);
                result = false;
            }
        } else {
            result = Touch.onTouchEvent(widget, spannable, event);
        }
        return result;
    }
}
