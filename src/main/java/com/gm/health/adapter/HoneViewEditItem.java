/*
 * Edits which home-screen cards are shown and in what order, using one list in which an entry
 * whose getView is null acts as a divider: cards above it are shown, cards below it hidden. The
 * constructor builds that list from TrayManager's stored home view; drags from a card's handle go
 * through ItemTouchHelper into onItemMove, and tapping a card's edit area moves it with onItemTo.
 * After each move initShow recomputes every card's isShow from its place relative to the divider,
 * and save, run from onItemTo and onItemFinish, writes the cards without the divider back to
 * TrayManager. setHelper must be called before any drag handle is touched.
 */
package com.gm.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.adapter.helper.IOnDragVHListener;
import com.gm.health.adapter.helper.IOnItemMoveListener;
import com.gm.health.databinding.ItemHomeViewEditBinding;
import com.gm.health.databinding.ItemHomeViewEditEmptyBinding;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.home.HomeViewBean;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;

public class HoneViewEditItem extends RecyclerView.Adapter<HoneViewEditItem.ViewHolder> implements IOnItemMoveListener {

    private ArrayList<HomeViewBean.View> list = new ArrayList<>();

    /**
     * Used by the drag handle's touch listener to start a drag; stays null until setHelper is
     * called.
     */
    private ItemTouchHelper helper;

    public void setHelper(ItemTouchHelper helper) {
        this.helper = helper;
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public HoneViewEditItem(Context context) {
        this.context = context;
        // The stored list is read once; the entries added are the objects from that returned list,
        // not copies.
        initData(TrayManager.getInstance().getHomeView().getList());
    }

    /**
     * View type ids for card rows and the divider row.
     */
    private int viewTypeHome = 1001;
    private int viewTypeEmpty = 1002;

    private void initData(ArrayList<HomeViewBean.View> list) {
        // Shown cards go first, then the divider, then hidden cards, each group keeping its stored
        // order; e.g. stored [A shown, B hidden, C shown] becomes [A, C, divider, B].
        for (HomeViewBean.View view : list) if (view.isShow()) this.list.add(view);
        // 空出来的显示栏
        HomeViewBean.View emtypView = new HomeViewBean.View(null);
        this.list.add(emtypView);
        for (HomeViewBean.View view : list) if (!view.isShow()) this.list.add(view);
        notifyDataSetChanged();
    }

    private void initShow() {
        // Starts at the last index in case no divider is found; otherwise the loop below takes the
        // divider's index.
        int show = list.size() - 1;

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getView() == null) {
                show = i;
                break;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getView() != null) {
                // Cards before the divider become shown and those after it hidden: with the
                // divider at index 2, indexes 0 and 1 are shown.
                list.get(i).setShow(i < show);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The divider row gets its own view type and so the empty layout.
        if (list.get(position).getView() == null) {
            return viewTypeEmpty;
        } else {
            return viewTypeHome;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeEmpty) {
            ItemHomeViewEditEmptyBinding binding = ItemHomeViewEditEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HoneViewEditItem.ViewHolder(binding);
        } else {
            ItemHomeViewEditBinding binding = ItemHomeViewEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HoneViewEditItem.ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder viewHolder, int srcPosition, int targetPosition) {
        // Each drag step swaps two entries; a card swapped across the divider has its isShow
        // flipped by initShow.
        Collections.swap(list, srcPosition, targetPosition);
        initShow();
        // 更新UI
        notifyItemMoved(srcPosition, targetPosition);

        // The dragged holder is rebound with its own entry so its checkbox shows the recomputed
        // isShow.
        if (viewHolder instanceof HoneViewEditItem.ViewHolder) {
            HoneViewEditItem.ViewHolder myViewHolder = (HoneViewEditItem.ViewHolder) viewHolder;
            // 状态
            myViewHolder.initData(myViewHolder.view);
        }
    }

    public void onItemTo(RecyclerView.ViewHolder viewHolder, HomeViewBean.View view, int targetPosition) {
        // The old index is taken before removal so notifyItemMoved gets it; targetPosition indexes
        // the list after removal, e.g. moving A to 2 in [A, B, C, D] gives [B, C, A, D].
        int srcPosition = list.indexOf(view);
        list.remove(view);
        list.add(targetPosition, view);

        initShow();

        // 更新UI
        notifyItemMoved(srcPosition, targetPosition);

        if (viewHolder instanceof HoneViewEditItem.ViewHolder) {
            HoneViewEditItem.ViewHolder myViewHolder = (HoneViewEditItem.ViewHolder) viewHolder;
            // 状态
            myViewHolder.initData(view);
        }
        // Unlike onItemMove, this path saves at once.
        save();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements IOnDragVHListener {

        private ItemHomeViewEditBinding binding;
        public HomeViewBean.View view;

        public ViewHolder(ItemHomeViewEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // 按下拖动手柄开始拖动
            binding.linEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A drag starts on ACTION_DOWN on the handle; returning false lets the
                        // touch event continue to other handlers.
                        helper.startDrag(HoneViewEditItem.ViewHolder.this);
                    }
                    return false;
                }
            });
            // 点击修改
            binding.linCardEdit.setOnClickListener(v -> {
                // Taps on an entry without content do nothing.
                if (this.view.getView() != null) {
                    // show ends as the index of the last entry in the leading run of entries whose
                    // isShow is true, or 0 if the first entry is not shown; the card is then moved
                    // to that index.
                    int show = 0;
                    for (int i = 0; i < HoneViewEditItem.this.list.size(); i++) {
                        if (HoneViewEditItem.this.list.get(i).isShow()) {
                            show = i;
                        } else {
                            break;
                        }
                    }

                    if (this.view.isShow()) {
                        HoneViewEditItem.this.onItemTo(ViewHolder.this, this.view, show);
                    } else {
                        HoneViewEditItem.this.onItemTo(ViewHolder.this, this.view, show);
                    }
                }
            });
        }

        public ViewHolder(ItemHomeViewEditEmptyBinding binding) {
            // Divider holder: binding stays null, so the binding-guarded methods below do nothing
            // for it and it gets no drag handle or click handler.
            super(binding.getRoot());
        }

        public void initData(HomeViewBean.View view) {
            this.view = view;
            // The divider only records its entry; it has nothing to display.
            if (view.getView() == null) {
                return;
            }
            if (binding != null) {
                LogUtils.e(view.getView().name());
                binding.tv.setText(view.getView().getTextId());
                // The checkbox mirrors isShow, as stored or as last set by initShow.
                binding.cb.setChecked(view.isShow());
            }
        }

        @Override
        public void onItemSelected() {
            if (binding != null) {
                // The highlight view is made visible while the row is selected for dragging and
                // hidden again in onItemFinish.
                binding.view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemFinish() {
            if (binding != null) {
                binding.view.setVisibility(View.GONE);
            }
            // Saving when a drag ends persists the order built up by the onItemMove steps.
            HoneViewEditItem.this.save();
        }
    }

    private void save() {
        HomeViewBean homeViewBean = new HomeViewBean();
        ArrayList<HomeViewBean.View> list = new ArrayList<>();
        // Every card before the divider is saved as shown and every card after it as hidden; the
        // divider itself is not saved, and with no divider all cards are saved as shown.
        boolean show = true;
        for (HomeViewBean.View view : this.list) {
            if (view.getView() != null) {
                view.setShow(show);
                list.add(view);
            } else {
                show = false;
            }
        }
        homeViewBean.setList(list);
        // Replaces the stored home view with a fresh bean holding the current order.
        TrayManager.getInstance().setHomeView(homeViewBean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
