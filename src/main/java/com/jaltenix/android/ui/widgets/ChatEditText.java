/*
 * EditText that reports two input events to one optional listener: the back key released while the
 * keyboard is up, with the current text, and a touch lifted from the field while it is enabled.
 * Neither event is consumed, so default handling always runs after the callback.
 */
package com.jaltenix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

public class ChatEditText extends EditText {
    private EventListener mOnImeBack;

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public ChatEditText(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Handled in onKeyPreIme so the back key is seen before the input method takes it. Only
        // ACTION_UP triggers the callback, giving one call per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mOnImeBack != null) this.mOnImeBack.onImeBack(this, getText().toString());
            }
        }

        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            if (mOnImeBack != null && event.getAction() == MotionEvent.ACTION_UP) {
                mOnImeBack.onKeyboardUp();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnEditTextImeBackListener(EventListener listener) {
        mOnImeBack = listener;
    }

    public interface EventListener {
        void onImeBack(ChatEditText ctrl, String text);
        void onKeyboardUp();
    }
}
