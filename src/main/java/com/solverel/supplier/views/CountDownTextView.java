/*
 * Countdown display that shows the remaining seconds either as days plus hours, or as
 * hours:minutes:seconds when under a day. Calling init(seconds) schedules a java.util.Timer that
 * fires every second on a background thread. Each tick decrements mSeconds and sends a message to
 * mHandler, which re-renders the text on the Handler's thread. When the count runs out, the task
 * cancels itself and posts the finish listener. mSeconds, mTimerTask and mTimerMap are shared
 * between init, the timer thread and the handler.
 */
package com.solverel.supplier.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solverel.supplier.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CountDownTextView extends LinearLayout {

    private final static String TAG = "CountdownTextView";
    /**
     * Message code that the timer task sends and handleMessage matches to trigger a redraw.
     */
    private final int what_count_down_tick = 1;
    /**
     * 小时、分钟、秒钟
     */
    private TextView mHour;
    private TextView mMinute;
    private TextView mSecond;
    /**
     * 天、天外面的小时
     */
    private TextView mDay;
    private TextView mDayHour;
    private TextView mSeperate1;
    private TextView mSeperate2;
    private TextView mSeperate3;
    private TextView mSeperate4;
    private TimerTask mTimerTask;
    /**
     * Maps the starting seconds to the Timer running that countdown. It is rebuilt on every init
     * call.
     */
    private Map<Long, Timer> mTimerMap;
    private long mSeconds;
    private LinearLayout mLlsecond;
    private LinearLayout mLlDay;
    private OnFinishListener mOnFinishListener;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so the text
     * updates run there rather than on the timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_count_down_tick:
                    // Reads mSeconds when the message is handled, not when it was sent, so a late
                    // message shows the newest value.
                    second2TimeSecond(mSeconds);
                    break;
            }
        }
    };

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.mOnFinishListener = onFinishListener;
    }

    public CountDownTextView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.count_down_layout, this);
        mHour = (TextView) findViewById(R.id.tv_hour);
        mMinute = (TextView) findViewById(R.id.tv_minute);
        mSecond = (TextView) findViewById(R.id.tv_second);
        mDay = (TextView) findViewById(R.id.tv_day);
        mDayHour = (TextView) findViewById(R.id.tv_day_hour);
        mSeperate1 = (TextView) findViewById(R.id.tv_seperate_1);
        mSeperate2 = (TextView) findViewById(R.id.tv_seperate_2);
        mSeperate3 = (TextView) findViewById(R.id.tv_seperate_3);
        mSeperate4 = (TextView) findViewById(R.id.tv_seperate_4);
        mLlsecond = (LinearLayout) findViewById(R.id.ll_second);
        mLlDay = (LinearLayout) findViewById(R.id.ll_day);
    }

    /**
     * Applies the color to all nine text fields, separators included, because the layout itself
     * has no text color.
     */
    public void setTextColor(int color) {
        mHour.setTextColor(color);
        mMinute.setTextColor(color);
        mSecond.setTextColor(color);
        mDay.setTextColor(color);
        mDayHour.setTextColor(color);
        mSeperate1.setTextColor(color);
        mSeperate2.setTextColor(color);
        mSeperate3.setTextColor(color);
        mSeperate4.setTextColor(color);
    }

    public void init(long seconds) {
        // Calling init again cancels the running task and drops the old timers before the new
        // countdown starts.
        if (mTimerTask != null && mTimerMap != null) {
            mTimerTask.cancel();
            mTimerMap.clear();
        }

        mTimerMap = new HashMap<>();
        mSeconds = seconds;
        // Ticks once a second. The countdown ends when mSeconds reaches 1, not 0, so 3 gives two
        // ticks showing 2 and 1, then finish. The finish listener runs on the main thread, after
        // the caller of init has set it.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mSeconds > 1) {
                    mSeconds--;
                    mHandler.sendEmptyMessage(what_count_down_tick);
                } else {
                    mTimerTask.cancel();
                    mTimerMap.clear();
                    mHandler.post(() -> mOnFinishListener.onFinish());
                }
            }
        };
        start(seconds);
    }

    /**
     * 开始倒计时
     */
    private void start(long seconds) {
        // In the flow shown, the map is always fresh when start runs, so this check always passes
        // and one Timer is created per init call.
        if (mTimerMap.get(seconds) == null) {
            Timer timer = new Timer();
            mTimerMap.put(seconds, timer);
            // A delay of 0 makes the first tick run at once. That tick already decrements, so the
            // first value shown is seconds minus one.
            mTimerMap.get(seconds).schedule(mTimerTask, 0, 1000);
        }
    }

    @Override
    public void removeOnLayoutChangeListener(OnLayoutChangeListener listener) {
        // These overrides only log and then delegate; listener removal itself is unchanged.
        Log.e(TAG, "removeOnLayoutChangeListener");
        super.removeOnLayoutChangeListener(listener);
    }

    @Override
    public void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        Log.e(TAG, "removeOnAttachStateChangeListener");
        super.removeOnAttachStateChangeListener(listener);
    }

    /**
     * 传入s计算成时分秒
     */
    private void second2TimeSecond(long second) {
        // hour is the total number of hours, used by the under-a-day layout, while dayHour is the
        // hours left over after whole days. For example, 3725 renders as "01" "02" "05", and 90061
        // gives day 1 with dayHour 1 ("1", "01").
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long s = second % 60;
        long day = second / (3600 * 24);
        long dayHour = second % (3600 * 24) / 3600;

        String hour2String;
        String minute2Stirng;
        String second2String;
        String dayHour2String;
        String dayString;
        // Pads to two digits: a zero becomes "00" and 7 becomes "07", while 10 and above are shown
        // as they are.
        if (hour < 10) {//补齐两位
            hour2String = "0";
            if (hour == 0) {
                hour2String += "0";
            } else {
                hour2String += String.valueOf(hour);
            }
        } else {
            hour2String = String.valueOf(hour);
        }

        if (minute < 10) {
            minute2Stirng = "0";
            if (minute == 0) {
                minute2Stirng += "0";
            } else {
                minute2Stirng += String.valueOf(minute);
            }
        } else {
            minute2Stirng = String.valueOf(minute);
        }

        if (s < 10) {
            second2String = "0";
            if (s == 0) {
                second2String += "0";
            } else {
                second2String += String.valueOf(s);
            }
        } else {
            second2String = String.valueOf(s);
        }

        if (dayHour < 10) {
            dayHour2String = "0";
            if (dayHour == 0) {
                dayHour2String += "0";
            } else {
                dayHour2String += String.valueOf(dayHour);
            }
        } else {
            dayHour2String = String.valueOf(dayHour);
        }

        dayString = String.valueOf(day);
        mHour.setText(hour2String);
        mMinute.setText(minute2Stirng);
        mSecond.setText(second2String);
        mDay.setText(dayString);
        mDayHour.setText(dayHour2String);
        // From one full day upward, only the day block is visible and the hh:mm:ss block is
        // hidden; below that the reverse applies.
        if (day > 0) {
            mLlDay.setVisibility(VISIBLE);
            mLlsecond.setVisibility(GONE);
        } else {
            mLlsecond.setVisibility(VISIBLE);
            mLlDay.setVisibility(GONE);
        }
    }

    /**
     * Called on the handler's thread once the countdown ends.
     */
    public interface OnFinishListener {
        void onFinish();
    }
}
