/*
 * A dialog fragment that acts as its own click listener, but its handler matches no view id and
 * does nothing.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


}
