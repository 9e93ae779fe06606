/*
 * Offers three avatar sources in an untitled dialog: take a photo, pick from the album, or cancel.
 * Each button calls the matching method on the AvatarChoose callback given at construction, then
 * dismisses. Because outside touches are ignored, the dialog closes only through these buttons or
 * the back key.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.zhe28.R;

public class AvatarChooseDialog extends Dialog implements
        View.OnClickListener {
    private Activity mActivity;

    private TextView tvTakePhotos;
    private TextView tvChoose;
    private TextView tvCancel;
    private AvatarChoose avatarChoose;

    public AvatarChooseDialog(Activity mActivity, AvatarChoose avatarChoose) {
        super(mActivity, R.style.custom_dialog);
        this.mActivity = mActivity;
        this.avatarChoose = avatarChoose;
        init();
    }

    private void init() {
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view= View.inflate(mActivity, R.layout.dialog_choose_avatar,null);
        // Touching outside does not close the dialog. setCancelable is left at its default, so the
        // back key still cancels it without calling any callback method.
        setCanceledOnTouchOutside(false);
        setContentView(view);

        tvTakePhotos=view.findViewById(R.id.tv_take_photos);
        tvChoose=view.findViewById(R.id.tv_album);
        tvCancel=view.findViewById(R.id.tv_cancel);

        tvTakePhotos.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // The three ids are distinct, so exactly one branch runs per click. Each branch calls the
        // callback before dismissing, which means the caller gets the choice while the dialog is
        // still showing.
        if(v.getId()==R.id.tv_take_photos){
            avatarChoose.takePhotos();
            dismiss();
        }
        if(v.getId()==R.id.tv_album){
            avatarChoose.chooseAlbum();
            dismiss();
        }else if(v.getId()==R.id.tv_cancel){
            avatarChoose.cancel();
            dismiss();
        }

    }

    /**
     * The implementer receives exactly one of these calls for each button press, and the dialog
     * dismisses right after it.
     */
    public interface AvatarChoose{
        void takePhotos();
        void chooseAlbum();
        void cancel();
    }

}
