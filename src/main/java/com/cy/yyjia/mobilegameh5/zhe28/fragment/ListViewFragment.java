/*
 * Shows a ListView backed by SortNameAdapter and, on each row tap, passes the tapped position to
 * the adapter's changeSelected. The adapter is built in init, after createView has inflated the
 * layout holding the listView.
 */
package com.cy.yyjia.mobilegameh5.zhe28.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.BaseFragment;

public class ListViewFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater,ViewGroup container) {
        return inflater.inflate(R.layout.fragment_listview,container,false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Declared final so the anonymous click listener can capture it; the list and that
        // listener are the only holders of this adapter.
        final SortNameAdapter adapter = new SortNameAdapter(mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is the row index within the adapter, matching what changeSelected is
                // given.
                adapter.changeSelected(position);
            }
        });


    }


}
