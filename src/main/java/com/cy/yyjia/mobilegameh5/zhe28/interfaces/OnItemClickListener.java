/*
 * Click callback passing the clicked view and its list position.
 */
package com.cy.yyjia.mobilegameh5.zhe28.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v,int position);
}
