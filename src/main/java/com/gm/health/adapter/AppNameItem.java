/*
 * Lists the apps found in AppInfoTool's getAppHas map as checkable rows with icon and label, and
 * toggles each package's membership in the tool's getPackageNameList when its row is tapped. show
 * loads the tool, orders package names so already-selected ones come first, and redraws. Binding
 * then looks each name up in the map to get its ResolveInfo. The selection list is shared state:
 * rows read it to tick their checkbox and clicks edit it in place, so the caller sees the choices
 * through the same AppInfoTool.
 */
package com.gm.health.adapter;

import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.R;
import com.gm.health.databinding.ItemAppNameBinding;
import com.gm.prizemodel.notify.AppInfoTool;

import java.util.ArrayList;
import java.util.List;

public class AppNameItem extends RecyclerView.Adapter<AppNameItem.ViewHolder> {
    private AppInfoTool appInfoTool;
    private ArrayList<String> allNameList = new ArrayList<>();

    public void show(AppInfoTool appInfoTool) {
        this.appInfoTool = appInfoTool;
        // Copies the map's keys into a new list so reordering here leaves the tool's map
        // untouched; the starting order is whatever the key set yields.
        allNameList = new ArrayList<>(appInfoTool.getAppHas().keySet());

        // Move selected packages to the front, keeping their order
        for (int i = appInfoTool.getPackageNameList().size() - 1; i >= 0; i--) {
            if (allNameList.contains(appInfoTool.getPackageNameList().get(i))) {
                allNameList.remove(appInfoTool.getPackageNameList().get(i));
                allNameList.add(0, appInfoTool.getPackageNameList().get(i));
            }
        }

        notifyDataSetChanged();
    }

    private ResolveInfo getResolveInfo(int position) {
        // Positions past the end of the name list yield an empty ResolveInfo instead of throwing.
        return allNameList.size() > position ? appInfoTool.getAppHas().get(allNameList.get(position)) : new ResolveInfo();
    }

    @Override
    public void onBindViewHolder(@NonNull AppNameItem.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload skips the rebind; notifyItemChanged without a payload, as used in
        // onClick, arrives with an empty list and rebinds fully.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public AppNameItem.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAppNameBinding binding = ItemAppNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppNameItem.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AppNameItem.ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        return allNameList.size();
    }

    private void setImage(ImageView imageView, ResolveInfo info) {
        try {
            // The icon is loaded through the tool's package manager; any exception falls back to
            // the notification_other icon.
            imageView.setImageDrawable(info.loadIcon(appInfoTool.getPm()));
        } catch (Exception e) {
            imageView.setImageResource(R.mipmap.notification_other);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemAppNameBinding binding;
        private int position = 0;

        public ViewHolder(ItemAppNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.lin.setOnClickListener(this);
        }

        public void initData(int position) {
            this.position = position;

            ResolveInfo info = getResolveInfo(position);

            String packageName = info.activityInfo.packageName;
            String label = info.loadLabel(appInfoTool.getPm()).toString();

            binding.tvName.setText(label);
            // The checkbox mirrors membership in the shared selection list, so it is correct again
            // after each rebind.
            binding.checkBox.setChecked(appInfoTool.getPackageNameList().contains(packageName));

            setImage(binding.ivLogo, info);
        }

        @Override
        public void onClick(View v) {
            String packageName = getResolveInfo(position).activityInfo.packageName;

            // The checkbox's current state picks the direction: checked removes the package,
            // unchecked adds it; the checkbox is then set again by the rebind that
            // notifyItemChanged triggers.
            if(binding.checkBox.isChecked()) {
                appInfoTool.getPackageNameList().remove(packageName);
            } else {
                appInfoTool.getPackageNameList().add(packageName);
            }
            // Only this row is redrawn; row order is recomputed only when show runs again.
            notifyItemChanged(position);
        }
    }
}
