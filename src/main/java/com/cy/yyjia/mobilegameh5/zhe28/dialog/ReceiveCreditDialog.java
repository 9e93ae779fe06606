/*
 * Transient notice that shows a given message centred in a transparent, undimmed window and closes
 * itself about one second after showDialog. showDialog schedules a Timer task on a background
 * thread, which posts message 1 to a Handler, and the Handler performs the dismiss on its own
 * thread.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.zhe28.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 积分领取 系统提示
 */
public class ReceiveCreditDialog extends Dialog implements View.OnClickListener{

    private static Context mActivity;
    private String notice;
    private TextView noticeText;

    public ReceiveCreditDialog(@NonNull Context context,String notice) {
        super(context, R.style.custom_dialog);
        this.notice = notice;
        mActivity = context;
        init();
    }

    private void init() {
        Window mWindow = getWindow();
        mWindow.requestFeature(Window.FEATURE_NO_TITLE);
        mWindow.setBackgroundDrawableResource(R.color.transparent);// 设置dialog背景色
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Clearing the dim and blur flags leaves the screen behind fully visible, so only the
        // notice text stands out.
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
        | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;//宽度自适应
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        params.gravity = Gravity.CENTER;//位于中间
        mWindow.setAttributes(params);
        View view = View.inflate(mActivity, R.layout.dialog_task_recive, null);
        this.setContentView(view);
        // This lookup goes through the dialog, so it must come after setContentView.
        noticeText = findViewById(R.id.task_revive_notice);
        noticeText.setText(notice);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * show 1s
     */
    public void showDialog(){
        show();
        Timer timer=new Timer();
        // The task runs on the Timer's own thread, so it does not dismiss directly but hands off
        // through the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg=new Message();
                msg.what=1;
                handler.sendMessage(msg);
            }
        },1000);
    }

    /**
     * Built with the no-argument constructor during field initialisation, so it is tied to the
     * looper of the thread that constructed the dialog.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    dismiss();
                    break;
            }
        }
    };



}
