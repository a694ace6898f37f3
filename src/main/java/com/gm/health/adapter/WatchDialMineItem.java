/*
 * Shows the dials stored for a watch, each joined to the matching watch face reported by the
 * device. The two setList overloads supply the dial data and the device face data in either order.
 * The private initData rebuilds the shown list only once both are present, keeping dials whose
 * face id matches a device face and recording in complete whether the two sets lined up. Each row
 * then reads its face to choose the delete icon, button label, colours and clickability, depending
 * on edit mode. Pictures load through Glide and are cached by URL in hashMap, which all rows
 * share.
 */
package com.gm.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gm.health.R;
import com.gm.health.databinding.ItemNetworkErrorBinding;
import com.gm.health.databinding.ItemWatchDialMineBinding;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceWatchFaceBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDialBean;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class WatchDialMineItem extends RecyclerView.Adapter<WatchDialMineItem.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private OnItemListener.OnItemErrorListener errorListener;

    public final int TYPE_ERROR = 0;
    public final int TYPE_NORMAL = 1;
    private PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean;
    private PrizeDialBean prizeDialBean;
    private boolean complete = false;
    /**
     * Dials that found a matching device face. Rows are indexed into this list, and while it is
     * empty the adapter shows one error row instead.
     */
    private ArrayList<PrizeDialBean.DialBean> list = new ArrayList<>();
    private boolean edit = false;
    /**
     * Alpha out of 255 used in edit mode to dim faces that cannot be removed, both for the dial
     * image and, through name_colors_false, for the name text.
     */
    private final int alpha = 120;
    private int name_colors_true = Color.BLACK;
    private final int name_colors_false = Color.argb(alpha, 0, 0, 0);
    private int button_colors_true = Color.BLACK;
    private int button_colors_false = Color.WHITE;
    /**
     * Grey text for the button of the face currently displayed on the watch.
     */
    private final int button_colors_current = Color.rgb(180, 180, 180);
    /**
     * Loaded drawables keyed by picture URL. loadImage fills it and every holder reads it, so a
     * recycled row can show a known picture without a new request.
     */
    private final HashMap<String, Drawable> hashMap = new HashMap<>();

    public WatchDialMineItem(Context context) {
        this.context = context;
    }

    public ArrayList<PrizeDialBean.DialBean> getList() {
        return this.list;
    }

    /**
     * Linear search over the device faces that returns the first face whose id equals the dial's
     * faceId after StringUtils.orInt, or null when none matches. The device face data must already
     * be set, because its list is read directly.
     */
    public PrizeDeviceWatchFaceBean.WatchFace getWatchFace(PrizeDialBean.DialBean dialBean) {
        for (PrizeDeviceWatchFaceBean.WatchFace item : prizeDeviceWatchFaceBean.getList()) {
            if (item.getId() == StringUtils.orInt(dialBean.getFaceId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Rebinds all rows so that initView switches delete icons, colours and clickability for the
     * whole list at once.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnItemListener.OnItemErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public PrizeDialBean getPrizeDialBean() {
        return prizeDialBean;
    }

    public PrizeDeviceWatchFaceBean getPrizeDeviceWatchFaceBean() {
        return prizeDeviceWatchFaceBean;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onInstall(int position);

        void onDelete(int position);
    }

    /**
     * One class serves both row kinds. Exactly one of binding and networkErrorBinding is set,
     * depending on which constructor onCreateViewHolder called.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemWatchDialMineBinding binding;
        private ItemNetworkErrorBinding networkErrorBinding;
        /**
         * Set on every bind and read by the click lambdas, so a recycled holder reports the row it
         * shows now.
         */
        private int position = 0;
        /**
         * URL of the picture last bound to this holder. It starts empty, so the first bind of a
         * dial sets an image.
         */
        private String pic = "";

        public ViewHolder(ItemWatchDialMineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivDial.setOnClickListener(v -> listener.onItemClick(position));
            binding.button.setOnClickListener(v -> listener.onInstall(position));
            binding.ivDelete.setOnClickListener(v -> listener.onDelete(position));
        }

        public ViewHolder(ItemNetworkErrorBinding networkErrorBinding) {
            super(networkErrorBinding.getRoot());
            this.networkErrorBinding = networkErrorBinding;
            networkErrorBinding.btRefresh.setOnClickListener(view -> {
                if (errorListener != null) {
                    errorListener.onRefreshClick();
                }
            });
        }

        /**
         * The error row has no dial binding, so it returns after storing the position. For dial
         * rows the image is only touched when the URL changed, so a row bound again with the same
         * dial, for example after setEdit, keeps its picture without reloading.
         */
        public void initData(int position) {
            this.position = position;
            if (binding == null) {
                return;
            }
            PrizeDialBean.DialBean item = list.get(position);
            PrizeDeviceWatchFaceBean.WatchFace watchFace = getWatchFace(item);

            if (!pic.equals(item.getPic())) {
                pic = item.getPic();
                if (hashMap.containsKey(pic)) {
                    Drawable drawable = hashMap.get(pic);
                    // The tag marks which URL this view now expects, so a slower load for an
                    // earlier URL will not overwrite it.
                    binding.ivDial.setTag(pic);
                    binding.ivDial.setImageDrawable(drawable);
                } else {
                    // Cleared first so that a recycled view does not show the previous dial while
                    // the new one loads.
                    binding.ivDial.setImageDrawable(null);
                    loadImage(pic, binding.ivDial);
                }
            }
            binding.tvDial.setText(list.get(position).getName());
            if (watchFace != null) {
                initView(watchFace);
            }
        }

        /**
         * Records the URL in the view tag before the request. The callback caches the result for
         * every holder, even when this view has since moved on to another picture.
         */
        private void loadImage(String url, ImageView imageView) {
            RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
            imageView.setTag(url);
            Glide.with(context).load(url).apply(options).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    String tag = (String) imageView.getTag();
                    hashMap.put(url, resource);
                    // only show it if the view still expects this picture
                    if (tag.equals(url)) {
                        imageView.setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }

        /**
         * In edit mode neither the dial nor the button takes clicks, and the delete icon appears
         * only for movable faces; movable faces stay at full strength and fixed ones are dimmed.
         * Outside edit mode the button is grey and not clickable for the face currently displayed,
         * and black and clickable otherwise.
         */
        private void initView(PrizeDeviceWatchFaceBean.WatchFace watchFace) {
            binding.ivDelete.setVisibility(watchFace.isMove() && edit ? View.VISIBLE : View.GONE);
            if (watchFace.isDisplay()) {
                binding.button.setText(R.string.text_Current);
            } else {
                binding.button.setText(R.string.tv_set);
            }
            if (edit) {
                binding.ivDial.setClickable(false);
                binding.button.setClickable(false);
                if (watchFace.isMove()) {
                    // Near-full opacity, set against the alpha of 120 used for fixed faces, so
                    // fixed faces look faded next to movable ones.
                    binding.ivDial.setImageAlpha(254);
                    binding.tvDial.setTextColor(name_colors_true);
                    binding.button.setTextColor(button_colors_false);
                } else {
                    binding.ivDial.setImageAlpha(alpha);
                    binding.tvDial.setTextColor(name_colors_false);
                    if (watchFace.isDisplay()) {
                        binding.button.setTextColor(button_colors_current);
                    } else {
                        binding.button.setTextColor(button_colors_false);
                    }
                }
            } else {
                binding.ivDial.setClickable(true);

                if (watchFace.isDisplay()) {
                    binding.button.setTextColor(button_colors_current);
                    binding.button.setClickable(false);
                } else {
                    binding.button.setTextColor(button_colors_true);
                    binding.button.setClickable(true);
                }
                binding.ivDial.setImageAlpha(254);
                binding.tvDial.setTextColor(name_colors_true);
            }
        }

    }

    /**
     * Stores the watch dial data, logs it as JSON and tries to rebuild the list.
     */
    public void setList(PrizeDialBean dialBeans) {
        this.prizeDialBean = dialBeans;
        LogUtils.e("prizeDialBean=" + new Gson().toJson(prizeDialBean));
        initData();
    }

    public void setList(PrizeDeviceWatchFaceBean prizeDeviceWatchFaceBean) {
        this.prizeDeviceWatchFaceBean = prizeDeviceWatchFaceBean;
        initData();
    }

    /**
     * Synchronized because both setList overloads call it. It returns early until both inputs are
     * set. complete ends true only if every dial matched a face and the counts agree. For example,
     * 3 dials with 2 matches gives false, and 2 matched dials against 3 device faces also gives
     * false because 3 ≠ 2.
     */
    private synchronized void initData() {
        LogUtils.e("initData");
        if (prizeDialBean == null || prizeDeviceWatchFaceBean == null) {
            return;
        }
        // The list is rebuilt from scratch each time, so calling either setList again replaces the
        // rows.
        list.clear();
        complete = true;
        for (PrizeDialBean.DialBean item : prizeDialBean.getList()) {
            if (getWatchFace(item) != null) {
                list.add(item);
            } else {
                complete = false;
            }
        }
        LogUtils.e("prizeDeviceWatchFaceBean=" + new Gson().toJson(prizeDeviceWatchFaceBean));
        LogUtils.e("list=" + new Gson().toJson(list));

        if (prizeDeviceWatchFaceBean.getList().size() != list.size()) {
            complete = false;
        }
        notifyDataSetChanged();
    }


    public boolean isComplete() {
        return complete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_ERROR) {
            ItemNetworkErrorBinding binding = ItemNetworkErrorBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        } else {
            ItemWatchDialMineBinding binding = ItemWatchDialMineBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        holder.initData(position);
    }

    /**
     * An empty list still yields one row, so the error layout with its refresh button can be
     * shown.
     */
    @Override
    public int getItemCount() {
        if (list.isEmpty()) {
            return 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() <= 0) {
            return TYPE_ERROR;
        }
        return TYPE_NORMAL;
    }
}
