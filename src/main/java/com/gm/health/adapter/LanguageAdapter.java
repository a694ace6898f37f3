/*
 * Shows a two-section language list: a title row, the languages already on the device, a second
 * title row with an edit toggle, then the catalog languages the device lacks. initList fills
 * allList from a server response, and initDeviceList builds deviceList from a PrizeDeviceBean.
 * Each of them rebuilds list by filtering against the other's current state, so either can run
 * first. checkPosition is an adapter position inside the device section, and getBean maps any
 * adapter position back to its bean. Row clicks select a language, ask LanguageListener for a
 * download, or delete font files, depending on the bean's type.
 */
package com.gm.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.adapter.bean.LanguageAdapterBean;
import com.gm.health.databinding.AdapterLanguageBinding;
import com.gm.health.databinding.AdapterLanguageTitleBinding;
import com.gm.prizelanguage.LanguageUtils;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {
    private static final int TYPE_Title = 0;
    private static final int TYPE_Language = 1;
    private LanguageListener listener;
    /**
     * Languages on the device: the default id first, then the cloud id if it differs from the
     * default and is not 0xff. Rebuilt only by initDeviceList.
     */
    private ArrayList<LanguageAdapterBean> deviceList = new ArrayList<>();
    private ArrayList<LanguageAdapterBean> list = new ArrayList<>();//除去设备拥有的
    private ArrayList<LanguageAdapterBean> allList = new ArrayList<>();//包含设备拥有的
    private Context context;
    private boolean auto = false;
    private boolean edit = false;
    /**
     * Adapter position of the checked device row, so 1 selects deviceList.get(0). It stays 0, a
     * title row for which getBean returns null, until a device language matches.
     */
    private int checkPosition = 0;
    /**
     * Set by initDeviceList and read by initCheckPosition, which needs it to be non-null.
     */
    private PrizeDeviceBean bean;

    public LanguageAdapter(Context context, LanguageListener languageListener) {
        this.context = context;
        listener = languageListener;
    }

    public void upDate() {
        notifyDataSetChanged();
    }

    public interface LanguageListener {
        void onDownload(UpgradeFontResponseBean.Language language);

        void onEdit(boolean edit);
    }

    /**
     * Points checkPosition at the device row whose language equals the device's current language.
     * The +1 skips the title at position 0, and if nothing matches the previous value is kept.
     */
    private void initCheckPosition() {
        if (deviceList.size() != 0) {
            for (int i = 0; i < deviceList.size(); i++) {
                if (deviceList.get(i).getLanguage() == bean.getLanguage()) {
                    checkPosition = i + 1;
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the device section, then rebuilds list from the last allList, dropping each catalog
     * entry whose language is the default or cloud id. It is synchronized with initList so the two
     * rebuilds do not interleave.
     */
    public synchronized void initDeviceList(PrizeDeviceBean bean) {
        this.bean = bean;
        deviceList.clear();
        deviceList.add(new LanguageAdapterBean(bean.getDefaultLanguageId()));
        // Example: default 3 with cloud 3 gives one device row, default 3 with cloud 0xff also
        // gives one, and default 3 with cloud 5 gives two.
        if (bean.getCloudId() != bean.getDefaultLanguageId() && bean.getCloudId() != 0xff) {
            deviceList.add(new LanguageAdapterBean(bean.getCloudId()));
        }

        list.clear();
        list.addAll(allList);
        for (LanguageAdapterBean b : allList) {
            if (b.getLanguage() == bean.getDefaultLanguageId() || b.getLanguage() == bean.getCloudId()) {
                list.remove(b);
            }
        }
        LogUtils.e("allList=" + allList.size());
        LogUtils.e("list=" + list.size());
        LogUtils.e("deviceList=" + deviceList.size());
        initCheckPosition();
        notifyDataSetChanged();
    }

    /**
     * Replaces the catalog. list gets a new bean for each language not already in deviceList, so
     * after this call list and allList hold separate objects.
     */
    public synchronized void initList(UpgradeFontResponseBean bean) {
        allList.clear();
        list.clear();
        for (UpgradeFontResponseBean.Language language : bean.getData().getList()) {
            boolean have = false;
            allList.add(new LanguageAdapterBean(language));
            for (LanguageAdapterBean d : deviceList) {
                if (d.getLanguage() == language.getLanguage()) {
                    have = true;
                    break;
                }
            }
            if (!have) {
                list.add(new LanguageAdapterBean(language));
            }
        }
        LogUtils.e("A allList=" + allList.size());
        LogUtils.e("A list=" + list.size());
        LogUtils.e("A deviceList=" + deviceList.size());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_Title) {
            AdapterLanguageTitleBinding binding = AdapterLanguageTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MyViewHolder(binding, viewType);
        }
        AdapterLanguageBinding binding = AdapterLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.upData(position);
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the section titles. Example: 2 device and 3 other languages give
        // 7 rows, with titles at 0 and 3.
        return deviceList.size() + list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == deviceList.size() + 1) {
            return TYPE_Title;
        }
        return TYPE_Language;
    }

    public boolean isAuto() {
        return auto;
    }

    /**
     * Turning auto on also leaves edit mode without calling listener.onEdit. Turning it off leaves
     * edit as it was.
     */
    public void setAuto(boolean auto) {
        this.auto = auto;
        if (auto) {
            edit = false;
        }
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * The listener from the constructor is told before the rows redraw, so it must not be null.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
        listener.onEdit(edit);
        notifyDataSetChanged();
    }

    /**
     * Searches device languages first, then the non-device list. allList is not consulted, and
     * null means neither list holds the id.
     */
    public LanguageAdapterBean getLanguageBean(int language) {
        for (LanguageAdapterBean bean : deviceList) {
            if (bean.getLanguage() == language) {
                return bean;
            }
        }
        for (LanguageAdapterBean bean : list) {
            if (bean.getLanguage() == language) {
                return bean;
            }
        }
        return null;
    }

    public LanguageAdapterBean getCheckBean() {
        return getBean(checkPosition);
    }

    /**
     * Only device rows can be checked this way. An id found only in list leaves the selection and
     * the view unchanged.
     */
    public void upLanguage(int language) {
        for (int i = 0; i < deviceList.size(); i++) {
            LanguageAdapterBean bean = deviceList.get(i);
            if (bean.getLanguage() == language) {
                checkPosition = i + 1;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * position is the last bound adapter position. The click lambdas read it to look up their
     * bean.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int viewType;
        private AdapterLanguageTitleBinding titleBinding;
        private AdapterLanguageBinding binding;
        private int position;

        public MyViewHolder(AdapterLanguageTitleBinding binding, int viewType) {
            super(binding.getRoot());
            this.viewType = viewType;
            this.titleBinding = binding;
            // Only the second title shows tvEdit, and taps on it are ignored while auto is on.
            binding.tvEdit.setOnClickListener(view -> {
                if (!auto) {
                    setEdit(!edit);
                }
            });
        }

        public MyViewHolder(AdapterLanguageBinding binding, int viewType) {
            super(binding.getRoot());
            this.viewType = viewType;
            this.binding = binding;
            // The action follows the bean's type. An unchecked row becomes the checked one, a
            // downloadable row is handed to the listener, and a deletable row has its files
            // removed.
            binding.image.setOnClickListener(view -> {
                LanguageAdapterBean bean = getBean(position);
                switch (bean.getType()) {
                    case STATUS_UNCHECK:
                        checkPosition = position;
                        upDate();
                        break;
                    case STATUS_DOWNLOAD:
                        listener.onDownload(getBean(position).getBean());
                        break;
                    case STATUS_DELETE:
                        //删除
                        FileUtils.delete(getBean(position).getFilePaths(), getBean(position).getBean().getFileName());
                        // If the deleted row was the checked one, the selection falls back to the
                        // row matching the device's current language.
                        if (position == checkPosition) {
                            initCheckPosition();
                        }
                        upDate();
                        break;
                }
            });
        }

        public void upData(int position) {
            this.position = position;
            if (viewType == TYPE_Title) {
                if (position == 0) {
                    titleBinding.tvName.setText(R.string.internal);
                    titleBinding.tvEdit.setVisibility(View.GONE);
                } else {
                    if (edit) {
                        titleBinding.tvEdit.setText(R.string.cancel);
                    } else {
                        titleBinding.tvEdit.setText(R.string.lan_edit);
                    }
                    titleBinding.tvName.setText(R.string.cloud_font);
                    titleBinding.tvEdit.setVisibility(View.VISIBLE);
                }
                titleBinding.tvName.setSelected(!auto);
                titleBinding.tvEdit.setSelected(!auto);

            } else {
                LanguageAdapterBean bean = getBean(position);
                if (bean != null) {
                    // The check, auto and edit flags are set on the bean before getType() is read
                    // below, which picks an icon, a hint text, or neither.
                    bean.setCheck(position == checkPosition);
                    bean.setAuto(auto);
                    bean.setEdit(edit);
                    binding.tvName.setText(LanguageUtils.initLanguage(context, bean.getLanguage()));
                    if (bean.getType().isImage()) {
                        binding.image.setVisibility(View.VISIBLE);
                        binding.tvHint.setVisibility(View.GONE);
                        binding.image.setImageResource(bean.getType().getImaId());
                    } else if (bean.getType().isText()) {
                        binding.image.setVisibility(View.GONE);
                        binding.tvHint.setVisibility(View.VISIBLE);
                        binding.tvHint.setText(bean.getType().getTextId());
                    } else {
                        binding.image.setVisibility(View.GONE);
                        binding.tvHint.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Maps an adapter position to its bean: null for the titles, deviceList for positions 1 to
     * deviceList.size(), and list after the second title. Example with 2 device rows: position 2
     * is deviceList.get(1), and position 4 is list.get(4 - 2 - 2) = list.get(0).
     */
    public LanguageAdapterBean getBean(int position) {
        if (position == 0 || position == deviceList.size() + 1) {
            return null;
        }
        if (position < deviceList.size() + 1) {
            return deviceList.get(position - 1);
        }
        return list.get(position - 2 - deviceList.size());
    }
}
