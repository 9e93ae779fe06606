/*
 * Feeds a RecyclerView one banner header followed by one game row per entry in the list.
 * getItemViewType marks position 0 as the header, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder either fills the header with a rotating banner and recommended-game tiles
 * or wires click toasts on a game row. The list's strings are never read; only its size, through
 * getItemCount, decides how many game rows appear.
 */
package com.cy.yyjia.mobilegameh5.zhe28.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.cy.yyjia.mobilegameh5.zhe28.R;
import com.cy.yyjia.mobilegameh5.zhe28.interfaces.OnItemClickListener;
import com.cy.yyjia.mobilegameh5.zhe28.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.zhe28.widget.NetWorkImageView;

import java.util.ArrayList;
import java.util.List;

public class H5GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: position 0 gets 1 and every other position gets 2.
     */
    private static final int VIEW_GAME_ITEM = 2;
    private static final int VIEW_HEAD = 1;
    private List<String> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list object itself, so later addData calls grow that same list.
     */
    public H5GameAdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_HEAD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_home_banner_view, parent, false);
            return new HeadHolder(view);
        } else if (viewType == VIEW_GAME_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game, parent, false);
            return new ItemHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_game, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadHolder) {
            // The header is kept out of the recycle pool, so its banner and gallery are not handed
            // to another position.
            holder.setIsRecyclable(false);
            List<String> imageList = new ArrayList<>();
            imageList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2530660329,534202878&fm=26&gp=0.jpg");
            imageList.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2410580525,2360587437&fm=26&gp=0.jpg");
            imageList.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2743143786,2161474703&fm=26&gp=0.jpg");
            imageList.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=46311835,3927187833&fm=26&gp=0.jpg");
            imageList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3900000078,1723324903&fm=26&gp=0.jpg");
            imageList.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3422947643,609201135&fm=26&gp=0.jpg");
            HeadHolder headHolder = (HeadHolder)holder;
            // Banner pages come from NetWorkImageView holders over the six image addresses, with a
            // two-drawable dot indicator, and turn automatically every 3000 ms.
            headHolder.banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new NetWorkImageView();
                }
            }, imageList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .startTurning(3000);
            // Inflates six recommended-game tiles, passing false so each tile is attached by
            // addView here rather than by the inflater.
            for (int i = 0; i < 6; i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_game, headHolder.gallery, false);
                headHolder.gallery.addView(view);
            }
        } else if (holder instanceof ItemHolder) {
            // The toast shows the position this holder was bound at, captured from the final
            // parameter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.showShortToast(mContext, ("position>>>>>>>"+position));
                }
            });
            ((ItemHolder) holder).btnDownload.setOnClickListener(view -> {
                ToastUtils.showLongToast(mContext,"点击了下载");
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: a list of 3 gives 4 rows, and a null list still gives 1,
        // so the header shows alone.
        return list != null ? list.size() + 1 : 1;
    }

    /**
     * Appends to the held list and redraws every row, header included.
     */
    public void addData(List<String> mList) {
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_HEAD;
        } else {
            return VIEW_GAME_ITEM;
        }
    }


    /**
     * Header holder; ButterKnife fills banner and gallery from the ids banner and ll_gallery in
     * the constructor.
     */
    class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        ConvenientBanner banner;
        @BindView(R.id.ll_gallery)
        LinearLayout gallery;

        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Game row holder whose btnDownload comes from the btn_order view.
     */
    class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.btn_order)
        Button btnDownload;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
