/*
 * Shows devices found by a scan as a list keyed by address, with a single placeholder row whenever
 * nothing has been found. The calls start, stop, pause and connectFailed set two flags. Those
 * flags decide whether addDevice accepts results and which placeholder fills the lone row: the
 * search indicator, the empty image or the connection-failed view. Devices are kept as an ordered
 * address list plus an address-to-bean map; the row position comes from the list and the bean from
 * the map. A click on a device row reports its bound position to the listener, which can look the
 * bean up through getDevice.
 */
package com.gm.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.AdapterSearchDeviceBinding;
import com.gm.health.databinding.AdapterSearchEmptyBinding;
import com.gm.health.databinding.AdapterSearchFailedBinding;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchDeviceAdapter extends RecyclerView.Adapter<SearchDeviceAdapter.MyViewHolder> {
    private OnItemListener.OnItemClickListener mOnItemClickListener;
    /**
     * Bean per address; entries are added and cleared together with names, so both always hold the
     * same addresses.
     */
    private HashMap<String, PrizeDeviceBean> deviceMap = new HashMap<>();
    /**
     * Addresses in the order they were first seen; an address's index here is its row position.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Gates addDevice and switches the empty placeholder between the search indicator and the
     * empty image.
     */
    private boolean isStart = false;
    /**
     * Only read when no devices are listed; then it selects the connection-failed layout for the
     * placeholder row.
     */
    private boolean ConnectFailed = false;

    public void start() {
        ConnectFailed = false;
        isStart = true;
        clear();
        notifyDataSetChanged();
    }

    public void stop() {
        ConnectFailed = false;
        isStart = false;
        clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike stop, keeps the devices already found, but addDevice ignores further results until
     * start is called again.
     */
    public void pause() {
        isStart = false;
        ConnectFailed = false;
        notifyDataSetChanged();
    }

    /**
     * Clears the list so the single placeholder row is shown, and that row then uses the failed
     * layout.
     */
    public void connectFailed() {
        ConnectFailed = true;
        isStart = false;
        clear();
        notifyDataSetChanged();
    }


    public void addDevice(PrizeDeviceBean bean) {
        // Results that arrive after stop, pause or connectFailed are dropped, so a late scan
        // callback cannot refill the list.
        if (!isStart) return;
        if (names.contains(bean.getAddress())) {
            // Known device: only refresh its signal strength
            PrizeDeviceBean prizeDeviceBean = deviceMap.get(bean.getAddress());
            (prizeDeviceBean != null ? prizeDeviceBean : bean).setRssi(bean.getRssi());
            // The row index is found by a linear search of names.
            notifyItemChanged(names.indexOf(bean.getAddress()));
        } else {
            names.add(bean.getAddress());
            deviceMap.put(bean.getAddress(), bean);
            // The first device takes the placeholder's row; later ones add a row.
            if (names.size() > 1) {
                // For example, with two addresses now stored, the new row is inserted at index 1.
                notifyItemInserted(names.size() - 1);
            } else {
                notifyItemChanged(0);
            }
        }
    }


    public void clear() {
        names.clear();
        deviceMap.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemListener.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public final int TYPE_EMPTY = 0;
    public final int TYPE_NORMAL = 1;
    public final int TYPE_CONNECT_FAILED = 2;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY: {
                AdapterSearchEmptyBinding inflate = AdapterSearchEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
            case TYPE_CONNECT_FAILED: {
                AdapterSearchFailedBinding inflate = AdapterSearchFailedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
            case TYPE_NORMAL:
            default: {
                AdapterSearchDeviceBinding inflate = AdapterSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyViewHolder(inflate);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.upDevice(position);
    }

    @Override
    public int getItemCount() {
        // Reports one row when empty so the placeholder is shown, e.g. 0 devices gives 1 row and 3
        // devices give 3 rows.
        return names.size() <= 0 ? 1 : names.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The failed flag matters only while the list is empty; once any device is listed, every
        // row is a device row.
        if (names.size() <= 0) {
            if (ConnectFailed) {
                return TYPE_CONNECT_FAILED;
            } else {
                return TYPE_EMPTY;
            }
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * A position past the list, such as the placeholder row, gets a new empty bean rather than
     * null.
     */
    public PrizeDeviceBean getDevice(int position) {
        if (position < names.size()) {
            return deviceMap.get(names.get(position));
        } else {
            return new PrizeDeviceBean();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterSearchDeviceBinding binding;
        private int position;
        private AdapterSearchEmptyBinding bindingEmpty;
        private AdapterSearchFailedBinding failedBinding;

        public MyViewHolder(AdapterSearchDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only device rows get a click listener, so placeholder rows do not report clicks.
            AdapterSearchDeviceBinding.bind(itemView).getRoot().setOnClickListener(this);
        }

        public MyViewHolder(AdapterSearchFailedBinding inflate) {
            super(inflate.getRoot());
            this.failedBinding = inflate;
        }

        public MyViewHolder(AdapterSearchEmptyBinding inflate) {
            super(inflate.getRoot());
            this.bindingEmpty = inflate;
        }

        public void upDevice(int position) {
            // Kept so that onClick reports the position from the most recent bind.
            this.position = position;
            if (bindingEmpty != null) {
                // Shows the search indicator while scanning and the empty image otherwise.
                bindingEmpty.linSearch.setVisibility(isStart ? View.VISIBLE : View.GONE);
                bindingEmpty.ivEmpty.setVisibility(isStart ? View.GONE : View.VISIBLE);
            }
            if (binding != null) {
                PrizeDeviceBean device = getDevice(position);
                binding.tvName.setText(device.getName());
                binding.tvMac.setText(device.getAddress());
            }

        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        }
    }


}
