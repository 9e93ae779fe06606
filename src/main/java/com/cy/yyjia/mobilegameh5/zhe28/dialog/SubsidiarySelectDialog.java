/*
 * Full-screen, undimmed filter dialog that lays the given SortInfo options out in a four-column
 * grid and reports a tapped option to the host activity. The list and the current option come from
 * the two-argument constructor, survive recreation through onSaveInstanceState and onCreate, and
 * feed the adapter built in init. A selection is delivered by casting the activity to
 * ItemClickListener at click time, so the host activity must implement that interface.
 */
package com.cy.yyjia.mobilegameh5.zhe28.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.adapter.SelectWindowAdapter;
import com.cy.yyjia.mobilegameh5.zhe28.bean.SortInfo;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.zhe28.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选游戏
 */
public class SubsidiarySelectDialog extends DialogFragment {

    private Activity mActivity;
    private RecyclerView recyclerView;
    private SelectWindowAdapter mAdapter;
    private ItemClickListener mItemClickListener;
    private List<SortInfo> mOptions;
    private LinearLayout llContentList;
    /**
     * Currently chosen option, handed to the adapter when init builds it.
     */
    private String option;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        setStyle(STYLE_NORMAL, R.style.custom_dialog);
        // A transparent background, no dim or blur, and 300 px of top padding on the decor view
        // leave the top of the screen visible above the grid while the window itself fills the
        // screen.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.getDecorView().setPadding(0, 300, 0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
    }


    /**
     * The system recreates the dialog through this constructor; the options and the chosen one come
     * back from the saved instance state in onCreate.
     */
    public SubsidiarySelectDialog() {
    }

    /**
     * Normal entry point; the two fields set here are what onSaveInstanceState later stores.
     */
    public SubsidiarySelectDialog(List<SortInfo> list, String option) {
        this.mOptions = list;
        this.option = option;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        if (savedInstanceState != null) {
            // Restores the values onSaveInstanceState wrote under the same keys; on a first
            // creation the constructor's values are kept.
            mOptions = (List<SortInfo>) savedInstanceState.getSerializable("options");
            option = savedInstanceState.getString("option");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putSerializable needs a Serializable, and the field is
        // typed only as List.
        outState.putSerializable("options", new ArrayList<>(mOptions));
        outState.putString("option", option);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.popupwindow_select, container);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        init(view);
        super.onViewCreated(view, savedInstanceState);
    }

    private void init(View view) {
        llContentList = view.findViewById(R.id.sp_content);
        recyclerView = view.findViewById(R.id.options);

        mAdapter = new SelectWindowAdapter(option);
        mAdapter.refreshItem(mOptions);

        // Four columns; the spacing decoration below takes mOptions.size(), so the list must be
        // non-null by the time init runs.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1, 15, R.color.white));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mOptions.size(), 1, false, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view1, position) -> {
            // The host activity is fetched on every tap, so after recreation the current activity
            // receives the call; a ClassCastException is thrown if it does not implement
            // ItemClickListener.
            mItemClickListener = (ItemClickListener) getActivity();
            mItemClickListener.onItemClick(mAdapter.getItem(position));
        });

    }

    /**
     * Implemented by the host activity to receive the tapped SortInfo.
     */
    public interface ItemClickListener {
        void onItemClick(SortInfo info);
    }

}
