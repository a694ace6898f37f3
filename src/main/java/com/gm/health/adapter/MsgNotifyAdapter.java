/*
 * Shows notification settings as rows: the fixed app rows from appList, an "Other" row at position
 * appList.size(), then one row per package from packageNameList. App rows keep their check state
 * on their own beans. Package rows count as checked when their name is in the AppInfoTool's
 * package list, which clicks and checkAll edit directly. Until setPackageNameList supplies the
 * tool, the Other row shows loading and there are no package rows.
 */
package com.gm.health.adapter;

import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.databinding.AdapterMsgNotifyBinding;
import com.gm.prizemodel.notify.AppInfoTool;
import com.gm.prizemodel.notify.bean.AppNotificationBean;
import com.gm.prizemodel.notify.bean.AppNotificationListBean;

import java.util.ArrayList;

public class MsgNotifyAdapter extends RecyclerView.Adapter<MsgNotifyAdapter.MyViewHolder> {
    private static final int TYPE_APP = 0;
    private static final int TYPE_OTHER = 1;
    private OnItemListener.OnItemClickListener listener;
    private ArrayList<AppNotificationBean> appList = new ArrayList<>();
    /**
     * Fixed copy of the tool's package names, taken at setPackageNameList. The tool's own list
     * then changes as rows are checked, while this copy stays the same.
     */
    private ArrayList<String> packageNameList = new ArrayList<>();
    private AppInfoTool appInfoTool;

    public MsgNotifyAdapter(OnItemListener.OnItemClickListener listener){
        this.listener = listener;
    }

    public void setPackageNameList(AppInfoTool appInfoTool){
        this.appInfoTool = appInfoTool;
        packageNameList.clear();
        packageNameList.addAll(appInfoTool.getPackageNameList());
        notifyDataSetChanged();
    }

    /**
     * Needs setPackageNameList first, since it uses appInfoTool. Checking all refills the tool's
     * list from the fixed copy, and unchecking leaves it empty.
     */
    public void checkAll(boolean isCheck){
        for(AppNotificationBean bean : appList){
            bean.setCheck(isCheck);
        }
        appInfoTool.getPackageNameList().clear();
        if(isCheck){
            appInfoTool.getPackageNameList().addAll(packageNameList);
        }
        notifyDataSetChanged();
    }

    public ArrayList<AppNotificationBean> getAppList(){
        return appList;
    }

    public ArrayList<String> getPackageNameList() {
        return packageNameList;
    }

    public void setAppList(AppNotificationListBean bean){
        appList.clear();
        appList.addAll(bean.getList());
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMsgNotifyBinding binding = AdapterMsgNotifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.upData(position);
    }

    @Override
    public int getItemCount() {
        // The extra row is Other. Example: 3 apps and 2 packages give 6 rows, with apps at 0-2,
        // Other at 3, and packages at 4 and 5.
        return appList.size() + packageNameList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == appList.size()){
            return TYPE_OTHER;
        }
        return TYPE_APP;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AdapterMsgNotifyBinding binding;
        private int position;
        private int viewType;

        /**
         * Holders are recycled per view type, so the more arrow and the hidden switch set here
         * stay on Other holders only.
         */
        public MyViewHolder(AdapterMsgNotifyBinding binding, int viewType) {
            super(binding.getRoot());
            this.viewType = viewType;
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            if(viewType == TYPE_OTHER){
                binding.menuItem.setMore(true);
                binding.menuItem.setSwitchVisibility(View.GONE);
            }
        }

        public void upData(int position) {
            this.position = position;
            if(viewType == TYPE_OTHER){
                binding.menuItem.setName("Other");
                binding.menuItem.setImage(R.mipmap.notification_other);
                // Shows loading while appInfoTool is still null.
                binding.menuItem.loading(appInfoTool == null);
            }else{
                if(position < appList.size()){
                    AppNotificationBean bean = appList.get(position);
                    binding.menuItem.setName(bean.getNameId());
                    binding.menuItem.setImage(bean.getImageId());
                    binding.menuItem.setCheck(bean.isCheck());
                }else{
                    // Package rows follow the "Other" row
                    int index = position - appList.size() - 1;
                    String packageName = packageNameList.get(index);
                    // The label and icon come from the tool's ResolveInfo for this package, loaded
                    // through the tool's package manager.
                    ResolveInfo info = appInfoTool.getAppHas().get(packageName);
                    String name = info.loadLabel(appInfoTool.getPm()).toString();
                    binding.menuItem.setName(name);
                    binding.menuItem.setCheck(appInfoTool.getPackageNameList().contains(packageName));
                    setImage(binding.menuItem.getImage(), info);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // App rows flip their bean, package rows add or remove their name in the tool's list,
            // and the Other row changes nothing here. Every click, Other included, is then
            // reported to the listener with its adapter position.
            if(position < appList.size()){
                appList.get(position).setCheck(!appList.get(position).isCheck());
                notifyItemChanged(position);
            }else{
                if(viewType != TYPE_OTHER){
                    int index = position - appList.size() - 1;
                    String packageName = packageNameList.get(index);
                    if(appInfoTool.getPackageNameList().contains(packageName)){
                        appInfoTool.getPackageNameList().remove(packageName);
                    }else{
                        appInfoTool.getPackageNameList().add(packageName);
                    }
                    notifyItemChanged(position);
                }
            }
            listener.onItemClick(position);
        }
    }

    /**
     * Any exception while loading the app icon falls back to the Other icon.
     */
    private void setImage(ImageView imageView, ResolveInfo info){
        try{
            imageView.setImageDrawable(info.loadIcon(appInfoTool.getPm()));
        }catch (Exception e){
            imageView.setImageResource(R.mipmap.notification_other);
        }
    }
}
