/*
 * Builds a hold gesture out of a Handler: ACTION_DOWN schedules one Runnable after delayMillis,
 * and ACTION_UP or ACTION_CANCEL withdraws it. The listener therefore fires only if the finger
 * stays down for the full delay. The same Runnable instance is posted and removed, which is what
 * lets removeCallbacks find it.
 */
package com.evnonix.app;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class LongClickUtils {
    // 按住 view 达到 delayMillis 毫秒后回调 listener；提前抬起或取消则不回调
    public static void setLongClick(final Handler handler, final View longClickView, long delayMillis, final View.OnLongClickListener longClickListener) {
        final Runnable longClick = new Runnable() {
            @Override
            public void run() {
                // The listener's boolean result is ignored.
                longClickListener.onLongClick(longClickView);
            }
        };
        longClickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clearing first means a second DOWN without an UP restarts the delay instead
                    // of queueing two runs.
                    handler.removeCallbacks(longClick);
                    handler.postDelayed(longClick, delayMillis);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(longClick);
                }
                // Consuming every event keeps the view's own onTouchEvent from running, so it gets
                // no normal click or long-click from these touches.
                return true;
            }
        });
    }
}
