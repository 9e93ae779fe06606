/*
 * Shows one welfare task group as a row. initView finds the type label and a nested RecyclerView.
 * onBind writes the group's type and hands its task list to an IntegralTaskAdapter inside that
 * nested list.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter.Holder;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.IntegralTaskAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.zhe28.bean.AllWelfareTaskInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

public class AllTaskRewordHolder extends IViewHolderImpl<AllWelfareTaskInfo> {

    private TextView taskType;
    private RecyclerView taskContent;

    private IntegralTaskAdapter mAdapter;

    @Override
    public void initView() {
        taskType = findById(R.id.recyclerview_task_depict);
        taskContent = findById(R.id.recycler_type_task_content);
    }

    @Override
    public void onBind(AllWelfareTaskInfo data, int position) {
        taskType.setText(data.getTaskType());
        // A new adapter is made on every bind; the spacing decoration is added only once per row.
        setUpAdapter();
        // Runs after setUpAdapter, because mAdapter must already be the adapter attached to
        // taskContent for the refreshed tasks to appear.
        mAdapter.refreshItem(data.getTaskinfos());
    }
   /**
    * Sets a fresh vertical LinearLayoutManager and the new adapter together, so a recycled row
    * never keeps the task items of the group it showed before.
    */
   private void setUpAdapter(){
        mAdapter = new IntegralTaskAdapter();
        taskContent.setLayoutManager(new LinearLayoutManager(getContext()));
        if (taskContent.getItemDecorationCount() == 0) {
            taskContent.addItemDecoration(new SpacingItemDecoration(getContext(),1,1, R.color.spacing_line_thick));
        }
        taskContent.setAdapter(mAdapter);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.task_recycleview_all_task;
    }
}
